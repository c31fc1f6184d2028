// The start: launches the home screen under Robolectric against the servers' stand-in and its sample data, lets the
// feed load, prints the titles that the home screen lists, and ends.
package server;

import android.view.ViewGroup;
import android.widget.TextView;

import com.weldevel.MainActivity;
import com.weldevel.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppServers.serve(new File("stubs/server/data"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServers.idleUntil(() -> !home.progressDialog.isShowing());
        ViewGroup list = home.recyclerView;
        System.out.println("The home screen lists:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText());
        }
    }
}
