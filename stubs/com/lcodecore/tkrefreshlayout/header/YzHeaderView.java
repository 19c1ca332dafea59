/* Stand-in for the app's pull-to-refresh header of tkrefreshlayout (not served): a plain view. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.View;

public class YzHeaderView extends View {
    public YzHeaderView(Context context) {
        super(context);
    }
}
