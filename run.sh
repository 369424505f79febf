#!/usr/bin/env bash
# Runs the app under Robolectric with the server stand-in; commands on standard input
# (tap <id>, type <id> <text>, select <id> <position>, scroll <id>, back, allow, wait <ms>, shot <file.png>, quit).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore app.AppLauncher
