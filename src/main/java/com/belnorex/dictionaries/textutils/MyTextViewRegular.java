/*
 * A TextView that applies MyApplication's regular typeface whether it is built from code or
 * inflated from XML.
 */
package com.belnorex.dictionaries.textutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belnorex.dictionaries.base.MyApplication;

public class MyTextViewRegular extends TextView {
    public MyTextViewRegular(Context context) {
        this(context, null);
    }

    public MyTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is set after super, so it overrides any typeface given in XML attributes.
        setTypeface(MyApplication.regularTypeface);
    }
}
