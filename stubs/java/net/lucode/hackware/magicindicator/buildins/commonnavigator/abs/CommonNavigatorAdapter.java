/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): gives a
   CommonNavigator its title count, title views and indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
