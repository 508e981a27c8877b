/*
 * Full-screen image viewer that builds its pages from the launching intent's extras and shows them
 * in a pager with a dot indicator. A mode flag picks the source: 0 is a list from PARAM_URL_GROUP,
 * 1 a single PARAM_URL_SINGLE value, 2 a resource id list and 3 a single resource id. Only the
 * list modes read a start position. Tapping the background or any image closes the screen. Touches
 * on the background are forwarded to the pager.
 */
package com.bx.vigoseed.photo_browse.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bx.vigoseed.R;
import com.bx.vigoseed.photo_browse.ImageBrowseIntent;
import com.bx.vigoseed.photo_browse.adapter.MyPagerAdapter;
import com.bx.vigoseed.photo_browse.utils.GlideHelper;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 图片浏览
 */
public class ImageBrowseActivity extends AppCompatActivity {
    /**
     * The four mode values that the switch in initData handles, 0 to 3.
     */
    public static int[] FLAG_ENUM = new int[]{0, 1, 2, 3};
    private ViewPager viewPager;
    private List<View> views;
    private RelativeLayout container;
    /**
     * Page shown first; stays 0 in the single-image modes and for a flag outside 0–3.
     */
    private int position = 0;
    private CircleIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        container = findViewById(R.id.container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after setContentView because it looks up views from that layout.
        initData();

    }

    private void initData() {
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        // Keeps pages within 3 of the current one attached, so swiping among nearby images does
        // not re-inflate or reload them.
        viewPager.setOffscreenPageLimit(3);
        //设置viewpage的留白
        viewPager.setPageMargin(10);

        views = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // getInt yields 0 when the key is absent, which selects the list-of-paths mode.
        int flagEnum = extras.getInt(ImageBrowseIntent.PARAM_FLAG_ENUM);
        switch (flagEnum) {
            case 0: {
                ArrayList urls = (ArrayList) extras.get(ImageBrowseIntent.PARAM_URL_GROUP);
                for (int i = 0; i < urls.size(); i++) {
                    // Inflated without a parent because MyPagerAdapter adds each page to the pager
                    // itself.
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView imageView = view.findViewById(R.id.photo_view);
                    // Passing true makes a tap on the image finish this activity.
                    GlideHelper.load(this, urls.get(i), imageView, true);
                    views.add(view);
                }
                indicator.setVisibility(View.VISIBLE);
                // For example, with three paths and PARAM_POSITION 2 the pager opens on the third
                // image; a missing key gives 0, the first.
                position = extras.getInt(ImageBrowseIntent.PARAM_POSITION);
            }
            break;
            case 1: {
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView imageView = view.findViewById(R.id.photo_view);
                GlideHelper.load(this, extras.get(ImageBrowseIntent.PARAM_URL_SINGLE), imageView, true);
                views.add(view);
                // A single page gets no dots.
                indicator.setVisibility(View.GONE);
            }
            break;
            case 2: {
                ArrayList<Integer> resIds = extras.getIntegerArrayList(ImageBrowseIntent.PARAM_RES_ID_GROUP);
                for (int i = 0; i < resIds.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView imageView = view.findViewById(R.id.photo_view);
                    GlideHelper.load(this, resIds.get(i), imageView, true);
                    views.add(view);
                }
                indicator.setVisibility(View.VISIBLE);
                position = extras.getInt(ImageBrowseIntent.PARAM_POSITION);
            }
            break;
            case 3: {
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView imageView = view.findViewById(R.id.photo_view);
                GlideHelper.load(this, extras.get(ImageBrowseIntent.PARAM_RES_ID_SINGLE), imageView, true);
                views.add(view);
                indicator.setVisibility(View.GONE);
            }
            break;
            // Any other flag leaves views empty, so the pager shows no pages.
            default:
                break;
        }

        viewPager.setAdapter(new MyPagerAdapter(views));
        // Must follow setAdapter, since the indicator takes its page count from the pager's
        // adapter.
        indicator.setViewPager(viewPager);

        container = findViewById(R.id.container);

        // Set after the adapter so the pager has pages to move to.
        viewPager.setCurrentItem(position);

        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lets a swipe that starts on the background still turn pages. The pager's return
                // value decides whether the container consumes the touch.
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }
}
