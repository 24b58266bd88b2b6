/*
 * Same pager screen as ChangeTheme, but for the scientific calculator: it shows six previews from
 * theme_item_sci pages, and its choice is stored apart from the basic calculator's. The saved name
 * lives under the key "theme2", whose values are again "default" for page 0 and "themeN" for page
 * N, and the colours go to "ll_back_sci" and "ll_calc_sci". Labels read "Select (NN/06)" or
 * "Selected (NN/06)"; a tap on the label saves the shown page, and the page listener recomputes
 * the label and arrow state from the stored name after each page change. onCreate wires all views
 * first and moves to the saved page last.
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
 * 修改科學計算機主題
 */
public class ChangeThemeSciActivity extends AppCompatActivity {
    ImageView backButton;
    ViewPager viewPager;
    ImageView arrowRight;
    ImageView arrowLeft;
    TextView selectedText;
    /**
     * Created only once themeImages is filled, because it reads that list for page count and
     * images.
     */
    Adapter themeAdapter;
    /**
     * Boxed copy of themeDrawables; entry i is drawn on page i.
     */
    ArrayList<Integer> themeImages = new ArrayList<>();
    /**
     * Resources in page order; index 0 belongs to "default" and index N to "themeN", so reordering
     * this array changes which name a page saves.
     */
    int[] themeDrawables = {R.drawable.ab, R.drawable.ac, R.drawable.ad, R.drawable.ae, R.drawable.af, R.drawable.ag};

    /**
     * Steps run in a fixed order: look up the views, wire back and arrows, label page 0, wire the
     * label tap, attach adapter and listener, and finally move to the saved page, which depends on
     * the listener already being attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Given as both value and mask, so no other window flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_change_theme);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.selectedText = (TextView) findViewById(R.id.selected);
        this.backButton = (ImageView) findViewById(R.id.id_back);
        // The back icon behaves like the system back key.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ChangeThemeSciActivity.this.onBackPressed();
            }
        });
        this.arrowRight = (ImageView) findViewById(R.id.id_arrow_right);
        this.arrowLeft = (ImageView) findViewById(R.id.id_arrow_left);
        // Each int id is auto-boxed into the list the adapter keeps.
        for (int imageId : this.themeDrawables) {
            this.themeImages.add(imageId);
        }
        // A click listener turns clickable back on, so it is registered before the page-0 disable
        // step below.
        this.arrowLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ViewPager clamps the index, so a tap on page 0 asks for -1 and stays put.
                ChangeThemeSciActivity.this.viewPager.setCurrentItem(ChangeThemeSciActivity.this.viewPager.getCurrentItem() - 1);
            }
        });
        // The key "theme2" is separate from the "theme" key ChangeTheme uses; its value is a page
        // name such as "default" or "theme3", defaulting to "default" when unset.
        String savedTheme = SharedPrefs.getString(this, "theme2", "default");
        // Writes the stored name to the log at error level under tag "str".
        Log.e("str", "str==>" + savedTheme);
        // Before the adapter is attached the pager reports item 0, so the first branch labels the
        // screen here; e.g. stored "theme4" yields "Select (01/06)" until the closing move
        // relabels page 4.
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
            // Only index 5 gets here; other indices leave the label untouched.
            if (savedTheme.equalsIgnoreCase("theme5")) {
                this.selectedText.setText("Selected (06/06)");
            } else {
                this.selectedText.setText("Select (06/06)");
            }
        }
        // The left arrow is dimmed and disabled on the first page and the right arrow on index 5;
        // 0.5 alpha is the disabled look, 1.0 the enabled one.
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
        // Advances one page; the pager keeps page 5 when asked for 6.
        this.arrowRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ChangeThemeSciActivity.this.viewPager.setCurrentItem(ChangeThemeSciActivity.this.viewPager.getCurrentItem() + 1);
            }
        });
        // Commits the page on screen as the scientific theme and updates the label in place, since
        // no page change follows to do it.
        this.selectedText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ChangeThemeSciActivity.this.viewPager.getCurrentItem() == 0) {
                    // Both "Select" and "Selected" contain "Select", so the save goes ahead for
                    // either label, and a repeat tap rewrites identical values.
                    if (!ChangeThemeSciActivity.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeThemeSciActivity.this.selectedText.setText("Selected (01/06)");
                    // A theme saves three values: the page name under "theme2", read back by this
                    // screen, and two "#RRGGBB" colour strings under the _sci keys, which this
                    // screen does not read.
                    SharedPrefs.save(ChangeThemeSciActivity.this, "theme2", "default");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_back_sci", "#E9E5E4");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_calc_sci", "#375D72");
                } else if (ChangeThemeSciActivity.this.viewPager.getCurrentItem() == 1) {
                    if (!ChangeThemeSciActivity.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeThemeSciActivity.this.selectedText.setText("Selected (02/06)");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "theme2", "theme1");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_back_sci", "#FB756A");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_calc_sci", "#FBBCB7");
                } else if (ChangeThemeSciActivity.this.viewPager.getCurrentItem() == 2) {
                    if (!ChangeThemeSciActivity.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeThemeSciActivity.this.selectedText.setText("Selected (03/06)");
                    // Key and value are both "theme2" here: the key is the slot for the scientific
                    // theme, the value names page 2.
                    SharedPrefs.save(ChangeThemeSciActivity.this, "theme2", "theme2");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_back_sci", "#5CC5FC");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_calc_sci", "#ADE1F9");
                } else if (ChangeThemeSciActivity.this.viewPager.getCurrentItem() == 3) {
                    if (!ChangeThemeSciActivity.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeThemeSciActivity.this.selectedText.setText("Selected (04/06)");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "theme2", "theme3");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_back_sci", "#7E7FC2");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_calc_sci", "#B8B6F7");
                } else if (ChangeThemeSciActivity.this.viewPager.getCurrentItem() == 4) {
                    if (!ChangeThemeSciActivity.this.selectedText.getText().toString().contains("Select")) {
                        return;
                    }
                    ChangeThemeSciActivity.this.selectedText.setText("Selected (05/06)");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "theme2", "theme4");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_back_sci", "#99C379");
                    SharedPrefs.save(ChangeThemeSciActivity.this, "ll_calc_sci", "#D5FEB8");
                } else if (ChangeThemeSciActivity.this.viewPager.getCurrentItem() != 5) {
                } else {
                    // The last page uses a positive test in place of the early return, with the
                    // same outcome.
                    if (ChangeThemeSciActivity.this.selectedText.getText().toString().contains("Select")) {
                        ChangeThemeSciActivity.this.selectedText.setText("Selected (06/06)");
                        SharedPrefs.save(ChangeThemeSciActivity.this, "theme2", "theme5");
                        SharedPrefs.save(ChangeThemeSciActivity.this, "ll_back_sci", "#03ACAF");
                        SharedPrefs.save(ChangeThemeSciActivity.this, "ll_calc_sci", "#88EFEE");
                    }
                }
            }
        });
        // The adapter keeps a reference to themeImages rather than copying it.
        this.themeAdapter = new Adapter(this.themeImages);
        this.viewPager.setAdapter(this.themeAdapter);
        // Called when the visible page changes from a swipe, an arrow tap or a setCurrentItem
        // call; it keeps the label and arrows in step with the page.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Fetched anew on each change, so a save made by a label tap is reflected the next
                // time that page is shown.
                String savedTheme = SharedPrefs.getString(ChangeThemeSciActivity.this, "theme2", "default");
                if (position == 0) {
                    if (savedTheme.equalsIgnoreCase("default")) {
                        ChangeThemeSciActivity.this.selectedText.setText("Selected (01/06)");
                    } else {
                        ChangeThemeSciActivity.this.selectedText.setText("Select (01/06)");
                    }
                } else if (position == 1) {
                    if (savedTheme.equalsIgnoreCase("theme1")) {
                        ChangeThemeSciActivity.this.selectedText.setText("Selected (02/06)");
                    } else {
                        ChangeThemeSciActivity.this.selectedText.setText("Select (02/06)");
                    }
                } else if (position == 2) {
                    if (savedTheme.equalsIgnoreCase("theme2")) {
                        ChangeThemeSciActivity.this.selectedText.setText("Selected (03/06)");
                    } else {
                        ChangeThemeSciActivity.this.selectedText.setText("Select (03/06)");
                    }
                } else if (position == 3) {
                    if (savedTheme.equalsIgnoreCase("theme3")) {
                        ChangeThemeSciActivity.this.selectedText.setText("Selected (04/06)");
                    } else {
                        ChangeThemeSciActivity.this.selectedText.setText("Select (04/06)");
                    }
                } else if (position == 4) {
                    if (savedTheme.equalsIgnoreCase("theme4")) {
                        ChangeThemeSciActivity.this.selectedText.setText("Selected (05/06)");
                    } else {
                        ChangeThemeSciActivity.this.selectedText.setText("Select (05/06)");
                    }
                } else if (position == 5) {
                    if (savedTheme.equalsIgnoreCase("theme5")) {
                        ChangeThemeSciActivity.this.selectedText.setText("Selected (06/06)");
                    } else {
                        ChangeThemeSciActivity.this.selectedText.setText("Select (06/06)");
                    }
                }
                if (position == 0) {
                    ChangeThemeSciActivity.this.arrowLeft.setClickable(false);
                    ChangeThemeSciActivity.this.arrowLeft.setAlpha(0.5f);
                } else {
                    ChangeThemeSciActivity.this.arrowLeft.setClickable(true);
                    ChangeThemeSciActivity.this.arrowLeft.setAlpha(1.0f);
                }
                // On the last page the right arrow is dimmed and the method returns, so the enable
                // lines below run only for pages 0 to 4.
                if (position == 5) {
                    ChangeThemeSciActivity.this.arrowRight.setClickable(false);
                    ChangeThemeSciActivity.this.arrowRight.setAlpha(0.5f);
                    return;
                }
                ChangeThemeSciActivity.this.arrowRight.setClickable(true);
                ChangeThemeSciActivity.this.arrowRight.setAlpha(1.0f);
            }
        });
        // Placed after the listener is added so that moving off page 0 triggers onPageSelected;
        // e.g. stored "theme5" opens page 5 with "Selected (06/06)" and the right arrow dimmed.
        // Case is ignored, and an unknown name leaves page 0 on screen.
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
     * Page source for the pager; ViewPager creates and drops pages through instantiateItem and
     * destroyItem, and uses isViewFromObject to match each key to its view.
     */
    public class Adapter extends PagerAdapter {
        ArrayList<Integer> images;
        LayoutInflater inflater;

        public Adapter(ArrayList<Integer> arrayList) {
            this.images = arrayList;
            // The inflater is bound to the application context rather than the activity.
            this.inflater = LayoutInflater.from(ChangeThemeSciActivity.this.getApplicationContext());
        }

        public int getCount() {
            // One page per resource id, six in all.
            return this.images.size();
        }

        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view as its key, so reference equality decides the
            // match; the cast needs the root of theme_item_sci to be a LinearLayout.
            return view == ((LinearLayout) object);
        }

        @NonNull
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
            // Inflated with attachToRoot false so layout params come from the parent, then
            // attached by hand on the next line.
            View page = this.inflater.inflate(R.layout.theme_item_sci, viewGroup, false);
            ((ImageView) page.findViewById(R.id.image_item)).setImageResource(this.images.get(position));
            viewGroup.addView(page);
            // The view serves as the key that ViewPager passes back to isViewFromObject and
            // destroyItem.
            return page;
        }

        public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
            // Detaches the page that instantiateItem added; it relies on the same LinearLayout
            // root.
            viewGroup.removeView((LinearLayout) object);
        }
    }
}
