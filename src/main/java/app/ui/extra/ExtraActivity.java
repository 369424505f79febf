/*
 * An empty activity that adds nothing to the AppCompatActivity it extends.
 */
package app.ui.extra;

import androidx.appcompat.app.AppCompatActivity;

public class ExtraActivity extends AppCompatActivity {
}
