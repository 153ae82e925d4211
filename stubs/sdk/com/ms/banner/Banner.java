// Stand-in for the picture banner: a pager over the pictures in y (file paths are loaded, other
// pictures show a placeholder colour) with dot, number and title-bar indicators. The caller fills
// the fields and sets the pager up; b() then starts paging on its own.
package com.ms.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    private static final long PAGE_TIME = 3000L;

    /** Dot size (c x d), dot margin a_4, selected and other dot drawables m and n. */
    public int c, d, a_4, m = android.R.drawable.presence_online, n = android.R.drawable.presence_invisible;
    /** Indicator style: 0 none, 1/6 dots, 2 number, 3 number in the title bar, 4 dots and title bar, 5 dots in the title bar. */
    public int g = 1;
    /** Whether paging loops; whether swiping is allowed. */
    public boolean l = true, k = true;
    /** Picture count, current item, start picture, dot gravity (-1 keeps G's), pager item of the first picture. */
    public int s, t, u, v = -1, w;
    public List<String> y = new ArrayList<>();
    public f.n.a.c.a<String> z;
    public List<ImageView> A = new ArrayList<>();
    public Context B;
    public BannerViewPager C;
    public TextView E, F;
    public LinearLayout G, H;
    public View J;
    public b K;
    public f.n.a.d.a M;
    private final LinearLayout titleBar;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int next = C.getCurrentItem() + 1;
            C.setCurrentItem(l ? next : next % s);
            postDelayed(this, PAGE_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = context;
        float density = getResources().getDisplayMetrics().density;
        c = d = (int) (8 * density);
        a_4 = (int) (4 * density);
        C = new BannerViewPager(context);
        addView(C);
        TextView empty = new TextView(context);
        empty.setText("暂无图片");
        empty.setGravity(Gravity.CENTER);
        J = empty;
        addView(J);
        G = new LinearLayout(context);
        G.setGravity(Gravity.CENTER);
        F = new TextView(context);
        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.END);
        titleBar.setBackgroundColor(0x66000000);
        H = new LinearLayout(context);
        E = new TextView(context);
        for (View view : new View[]{G, F, titleBar, H, E}) {
            view.setVisibility(GONE);
        }
        addView(G, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(F, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        titleBar.addView(H);
        titleBar.addView(E);
    }

    /** Shows the title bar that the styles 3 to 5 put their indicator in. */
    public void a() {
        titleBar.setVisibility(VISIBLE);
    }

    /** Starts turning the pages on their own. */
    public void b() {
        removeCallbacks(nextPage);
        if (s > 1) {
            postDelayed(nextPage, PAGE_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private int picture(int item) {
        return ((item - w) % s + s) % s;
    }

    @Override
    public void onPageSelected(int position) {
        int picture = picture(position);
        for (int i = 0; i < A.size(); i++) {
            A.get(i).setImageResource(i == picture ? m : n);
        }
        E.setText((picture + 1) + "/" + s);
        F.setText((picture + 1) + "/" + s);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** One page per picture; a looping banner has pages far to either side of the start. */
    public class b extends PagerAdapter {
        private final List<String> pictures;

        /** null pages through the banner's own pictures. */
        public b(List<String> pictures) {
            this.pictures = pictures == null ? y : pictures;
        }

        @Override
        public int getCount() {
            return l ? 5000 : s;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int picture = picture(position);
            ImageView page = new ImageView(B);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap bitmap = null;
            try (InputStream in = new FileInputStream(pictures.get(picture))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Not a file (a URL): the page keeps the placeholder colour.
            }
            if (bitmap != null) {
                page.setImageBitmap(bitmap);
            } else {
                page.setBackgroundColor(picture % 2 == 0 ? 0xFF90A4AE : 0xFFB0BEC5);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** The pager; swiping can be switched off. */
    public static class BannerViewPager extends ViewPager {
        private boolean scrollable = true;

        public BannerViewPager(Context context) {
            super(context);
        }

        public void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return scrollable && super.onTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return scrollable && super.onInterceptTouchEvent(event);
        }
    }
}
