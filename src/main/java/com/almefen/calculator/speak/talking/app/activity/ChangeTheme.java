/*
 * Shows six calculator theme previews in a swipeable pager, with left and right arrows and a label
 * that reads "Select (NN/06)" or "Selected (NN/06)". The pager position is the theme index: page 0
 * pairs with the stored name "default" and page N with "themeN", all kept under the "theme" key
 * through SharedPrefs. Tapping the label writes that page's name plus two colour strings under
 * "ll_back" and "ll_calc". The page-change listener rereads the stored name on each page switch to
 * relabel the page and dim the arrow at either end. onCreate wires everything and then moves to
 * the saved page as its last step.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;

import java.util.ArrayList;

/**
 * 修改主題
 */
public class ChangeTheme extends AppCompatActivity {
    ImageView backButton;
    ViewPager viewPager;
    ImageView arrowRight;
    ImageView arrowLeft;
    TextView selectedText;
    /**
     * Created in onCreate only after themeImages has been filled, since it reads that list for its
     * page count and images.
     */
    Adapter themeAdapter;
    /**
     * Boxed copy of themeDrawables; entry i is the image shown on page i.
     */
    ArrayList<Integer> themeImages = new ArrayList<>();
    /**
     * Resources in page order; the index of each must match the theme name its page saves, with
     * index 0 for "default" and index N for "themeN".
     */
    int[] themeDrawables = {R.drawable.f, R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e};

    /**
     * Order matters here: find the views, wire the back and arrow buttons, label page 0, wire the
     * label tap, attach the adapter and page listener, and only then move to the saved page, so
     * that the listener is already in place to relabel any page other than 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed as both value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_change_theme);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.selectedText = (TextView) findViewById(R.id.selected);
        this.backButton = (ImageView) findViewById(R.id.id_back);
        // The back icon acts like the system back key and leaves this screen.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ChangeTheme.this.onBackPressed();
            }
        });
        this.arrowRight = (ImageView) findViewById(R.id.id_arrow_right);
        this.arrowLeft = (ImageView) findViewById(R.id.id_arrow_left);
        // Auto-boxes each int id into the list the adapter will hold.
        for (int imageId : this.themeDrawables) {
            this.themeImages.add(imageId);
        }
        // Setting a click listener makes a view clickable, so this registration has to come before
        // the page-0 disable step further down, which would otherwise be undone.
        this.arrowLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ViewPager clamps out-of-range indices, so stepping back from page 0 asks for -1
                // and stays on page 0.
                ChangeTheme.this.viewPager.setCurrentItem(ChangeTheme.this.viewPager.getCurrentItem() - 1);
            }
        });
        // Falls back to "default" when nothing has been saved yet, so a first launch shows page 0
        // as selected.
        String savedTheme = SharedPrefs.getString(this, "theme", "default");
        // Logs the stored name at error level under the tag "str".
        Log.e("str", "str==>" + savedTheme);
        // No adapter is attached yet, so the pager still reports item 0 and the first branch sets
        // the label; with "theme3" stored this gives "Select (01/06)" until the move at the end of
        // onCreate relabels the page.
        if (this.viewPager.getCurrentItem() == 0) {
            if (savedTheme.equalsIgnoreCase("default")) {
                this.selectedText.setText("Selected (01/06)");
            } else {
                this.selectedText.setText("Select (01/06)");
            }
        } else if (this.viewPager.getCurrentItem() == 1) {
            if (savedTheme.equalsIgnoreCase("theme1")) {
                this.selectedText.setText("Selected (02/06)");
            } else {
                this.selectedText.setText("Select (02/06)");
            }
        } else if (this.viewPager.getCurrentItem() == 2) {
            if (savedTheme.equalsIgnoreCase("theme2")) {
                this.selectedText.setText("Selected (03/06)");
            } else {
                this.selectedText.setText("Select (03/06)");
            }
        } else if (this.viewPager.getCurrentItem() == 3) {
            if (savedTheme.equalsIgnoreCase("theme3")) {
                this.selectedText.setText("Selected (04/06)");
            } else {
                this.selectedText.setText("Select (04/06)");
            }
        } else if (this.viewPager.getCurrentItem() == 4) {
            if (savedTheme.equalsIgnoreCase("theme4")) {
                this.selectedText.setText("Selected (05/06)");
            } else {
                this.selectedText.setText("Select (05/06)");
            }
        } else if (this.viewPager.getCurrentItem() != 5) {
        } else {
            // Reached only for index 5; any other index leaves the label as it was.
            if (savedTheme.equalsIgnoreCase("theme5")) {
                this.selectedText.setText("Selected (06/06)");
            } else {
                this.selectedText.setText("Select (06/06)");
            }
        }
        // Half alpha marks a disabled arrow: the left one on the first page, the right one on the
        // last page (index 5).
        if (this.viewPager.getCurrentItem() == 0) {
            this.arrowLeft.setClickable(false);
            this.arrowLeft.setAlpha(0.5f);
        } else {
            this.arrowLeft.setClickable(true);
            this.arrowLeft.setAlpha(1.0f);
        }
        if (this.viewPager.getCurrentItem() == 5) {
            this.arrowRight.setClickable(false);
            this.arrowRight.setAlpha(0.5f);
        } else {
            this.arrowRight.setClickable(true);
            this.arrowRight.setAlpha(1.0f);
        }
        // Steps one page forward; past index 5 the pager keeps the last page.
        this.arrowRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ChangeTheme.this.viewPager.setCurrentItem(ChangeTheme.this.viewPager.getCurrentItem() + 1);
            }
        });
        // Saves the page on screen as the current theme; the label text is updated at the same
        // moment so the page shows "Selected" without a page change.
        this.selectedText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ChangeTheme.this.viewPager.getCurrentItem() == 0) {
                    // Both label forms contain "Select", so this check passes whenever the label
                    // holds either text, and a repeated tap rewrites the same three values.
                    if (!ChangeTheme.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeTheme.this.selectedText.setText("Selected (01/06)");
                    // Each theme writes three values: its name, which this screen reads back, and
                    // two "#RRGGBB" colour strings under ll_back and ll_calc, which this screen
                    // never reads.
                    SharedPrefs.save(ChangeTheme.this, "theme", "default");
                    SharedPrefs.save(ChangeTheme.this, "ll_back", "#E9E5E4");
                    SharedPrefs.save(ChangeTheme.this, "ll_calc", "#375D72");
                } else if (ChangeTheme.this.viewPager.getCurrentItem() == 1) {
                    if (!ChangeTheme.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeTheme.this.selectedText.setText("Selected (02/06)");
                    SharedPrefs.save(ChangeTheme.this, "theme", "theme1");
                    SharedPrefs.save(ChangeTheme.this, "ll_back", "#FB756A");
                    SharedPrefs.save(ChangeTheme.this, "ll_calc", "#FBBCB7");
                } else if (ChangeTheme.this.viewPager.getCurrentItem() == 2) {
                    if (!ChangeTheme.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeTheme.this.selectedText.setText("Selected (03/06)");
                    SharedPrefs.save(ChangeTheme.this, "theme", "theme2");
                    SharedPrefs.save(ChangeTheme.this, "ll_back", "#5CC5FC");
                    SharedPrefs.save(ChangeTheme.this, "ll_calc", "#ADE1F9");
                } else if (ChangeTheme.this.viewPager.getCurrentItem() == 3) {
                    if (!ChangeTheme.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeTheme.this.selectedText.setText("Selected (04/06)");
                    SharedPrefs.save(ChangeTheme.this, "theme", "theme3");
                    SharedPrefs.save(ChangeTheme.this, "ll_back", "#7E7FC2");
                    SharedPrefs.save(ChangeTheme.this, "ll_calc", "#B8B6F7");
                } else if (ChangeTheme.this.viewPager.getCurrentItem() == 4) {
                    if (!ChangeTheme.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeTheme.this.selectedText.setText("Selected (05/06)");
                    SharedPrefs.save(ChangeTheme.this, "theme", "theme4");
                    SharedPrefs.save(ChangeTheme.this, "ll_back", "#99C379");
                    SharedPrefs.save(ChangeTheme.this, "ll_calc", "#D5FEB8");
                } else if (ChangeTheme.this.viewPager.getCurrentItem() != 5) {
                } else {
                    // Save for the last page, written with the test turned around instead of an
                    // early return; same effect as the branches above.
                    if (ChangeTheme.this.selectedText.getText().toString().contains("Select")) {
                        ChangeTheme.this.selectedText.setText("Selected (06/06)");
                        SharedPrefs.save(ChangeTheme.this, "theme", "theme5");
                        SharedPrefs.save(ChangeTheme.this, "ll_back", "#03ACAF");
                        SharedPrefs.save(ChangeTheme.this, "ll_calc", "#88EFEE");
                    }
                }
            }
        });
        // The adapter holds this same list object, not a copy of it.
        this.themeAdapter = new Adapter(this.themeImages);
        this.viewPager.setAdapter(this.themeAdapter);
        // Fires when the shown page changes by swipe, by arrow tap or by setCurrentItem, and keeps
        // the label and arrows in step with the page.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Read again on each switch so that a theme saved by a label tap shows as
                // "Selected" when the user swipes back to that page.
                String savedTheme = SharedPrefs.getString(ChangeTheme.this, "theme", "default");
                if (position == 0) {
                    if (savedTheme.equalsIgnoreCase("default")) {
                        ChangeTheme.this.selectedText.setText("Selected (01/06)");
                    } else {
                        ChangeTheme.this.selectedText.setText("Select (01/06)");
                    }
                } else if (position == 1) {
                    if (savedTheme.equalsIgnoreCase("theme1")) {
                        ChangeTheme.this.selectedText.setText("Selected (02/06)");
                    } else {
                        ChangeTheme.this.selectedText.setText("Select (02/06)");
                    }
                } else if (position == 2) {
                    if (savedTheme.equalsIgnoreCase("theme2")) {
                        ChangeTheme.this.selectedText.setText("Selected (03/06)");
                    } else {
                        ChangeTheme.this.selectedText.setText("Select (03/06)");
                    }
                } else if (position == 3) {
                    if (savedTheme.equalsIgnoreCase("theme3")) {
                        ChangeTheme.this.selectedText.setText("Selected (04/06)");
                    } else {
                        ChangeTheme.this.selectedText.setText("Select (04/06)");
                    }
                } else if (position == 4) {
                    if (savedTheme.equalsIgnoreCase("theme4")) {
                        ChangeTheme.this.selectedText.setText("Selected (05/06)");
                    } else {
                        ChangeTheme.this.selectedText.setText("Select (05/06)");
                    }
                } else if (position == 5) {
                    if (savedTheme.equalsIgnoreCase("theme5")) {
                        ChangeTheme.this.selectedText.setText("Selected (06/06)");
                    } else {
                        ChangeTheme.this.selectedText.setText("Select (06/06)");
                    }
                }
                if (position == 0) {
                    ChangeTheme.this.arrowLeft.setClickable(false);
                    ChangeTheme.this.arrowLeft.setAlpha(0.5f);
                } else {
                    ChangeTheme.this.arrowLeft.setClickable(true);
                    ChangeTheme.this.arrowLeft.setAlpha(1.0f);
                }
                // Returns early once the right arrow is dimmed on the last page, so the two enable
                // steps below run only for pages 0 to 4.
                if (position == 5) {
                    ChangeTheme.this.arrowRight.setClickable(false);
                    ChangeTheme.this.arrowRight.setAlpha(0.5f);
                    return;
                }
                ChangeTheme.this.arrowRight.setClickable(true);
                ChangeTheme.this.arrowRight.setAlpha(1.0f);
            }
        });
        // Runs last, after the listener is attached, so moving off page 0 fires onPageSelected and
        // relabels; e.g. stored "theme2" opens on page 2 showing "Selected (03/06)". The match
        // ignores case, and a name that matches none leaves the pager on page 0.
        if (savedTheme.equalsIgnoreCase("default")) {
            this.viewPager.setCurrentItem(0);
        } else if (savedTheme.equalsIgnoreCase("theme1")) {
            this.viewPager.setCurrentItem(1);
        } else if (savedTheme.equalsIgnoreCase("theme2")) {
            this.viewPager.setCurrentItem(2);
        } else if (savedTheme.equalsIgnoreCase("theme3")) {
            this.viewPager.setCurrentItem(3);
        } else if (savedTheme.equalsIgnoreCase("theme4")) {
            this.viewPager.setCurrentItem(4);
        } else if (savedTheme.equalsIgnoreCase("theme5")) {
            this.viewPager.setCurrentItem(5);
        }
    }

    /**
     * Supplies one page per entry of images; ViewPager calls instantiateItem and destroyItem as
     * pages come and go, and calls isViewFromObject to pair each returned key with its view.
     */
    public class Adapter extends PagerAdapter {
        ArrayList<Integer> images;
        LayoutInflater inflater;

        public Adapter(ArrayList<Integer> arrayList) {
            this.images = arrayList;
            // Uses the application context, not the activity, as the inflater's context.
            this.inflater = LayoutInflater.from(ChangeTheme.this.getApplicationContext());
        }

        public int getCount() {
            // Six pages here, one per resource id in the list.
            return this.images.size();
        }

        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself, so an identity check is
            // enough; the cast needs the page's root view to be a LinearLayout.
            return view == ((LinearLayout) object);
        }

        @NonNull
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
            // attachToRoot is false so the parent still supplies layout params, and the view is
            // then added to the parent by hand.
            View page = this.inflater.inflate(R.layout.theme_item, viewGroup, false);
            ((ImageView) page.findViewById(R.id.image_item)).setImageResource(this.images.get(position));
            viewGroup.addView(page);
            // The page view doubles as the key that ViewPager later hands to isViewFromObject and
            // destroyItem.
            return page;
        }

        public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added; the cast again needs a LinearLayout
            // root.
            viewGroup.removeView((LinearLayout) object);
        }
    }
}
