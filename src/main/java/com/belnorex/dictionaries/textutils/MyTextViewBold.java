/*
 * A TextView that applies MyApplication's bold typeface whether it is built from code or inflated
 * from XML.
 */
package com.belnorex.dictionaries.textutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belnorex.dictionaries.base.MyApplication;

public class MyTextViewBold extends TextView {
    public MyTextViewBold(Context context) {
        this(context, null);
    }

    public MyTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is set after super, so it overrides any typeface given in XML attributes.
        setTypeface(MyApplication.boldTypeface);
    }
}
