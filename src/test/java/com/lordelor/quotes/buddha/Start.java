package com.lordelor.quotes.buddha;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as its launcher does, under Robolectric, and prints the home screen once the
 * data has loaded: mvn -B test -Dtest=Start
 */
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity home = startHome().get();
        System.out.println("== " + home.getTitle());
        print(home.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Views that are not visible are skipped, and so are their children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Button is tested before TextView because Button extends TextView.
        if (view instanceof Button)
            System.out.println("[ " + ((Button) view).getText() + " ]");
        else if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
