// Stand-in for androidx.appcompat.app.ActionBarActivity (removed from appcompat): the deprecated name of AppCompatActivity.
package androidx.appcompat.app;

public class ActionBarActivity extends AppCompatActivity {
}
