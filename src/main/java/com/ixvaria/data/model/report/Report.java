package com.ixvaria.data.model.report;

/**
 * The server's answer to sendReport; nothing reads its content.
 */
public class Report {
}
