/*
 * Prints what a freshly set-up tirthankara shows, which is the text of six labelled views, whether
 * each is hidden, and whether the rating bar shows. It then renders the whole window into a PNG.
 * It asserts nothing, so it fails only when a call throws.
 */
package com.Mivilix.nicesnakewallpaper.beautifulsnakewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: opens tirthankara under Robolectric with the shipped settings, prints what it shows and
 * draws it to target/tirthankara.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and a layout pass, so the views already hold what the
        // screen set while opening.
        tirthankara screen = Robolectric.buildActivity(tirthankara.class).setup().get();
        for (int id : new int[] {R.id.shashimohan, R.id.landfill, R.id.glossy, R.id.shaurav, R.id.auch, R.id.arivumani}) {
            TextView view = screen.findViewById(id);
            System.out.println(screen.getResources().getResourceEntryName(id) + ": \"" + view.getText() + "\""
                    + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        }
        System.out.println("rating bar: " + (screen.findViewById(R.id.graph).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size from that layout pass. The NATIVE graphics mode
        // set above is what makes drawing produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory. Under Maven that is the module root,
        // where target exists once compiling has run.
        try (OutputStream out = new FileOutputStream("target/tirthankara.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/tirthankara.png");
    }
}
