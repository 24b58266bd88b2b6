/*
 * Shows the saved calculation history from the database in a RecyclerView and reads entries aloud
 * with TextToSpeech. onCreate loads the rows through dbHelper.myhelper.getAllData() and gives that
 * list to the inner adapter. onCreateOptionsMenu loads the rows again to set the state of the
 * first menu item. Tapping a row or its speaker icon speaks that entry. A long press asks whether
 * to delete that row from both the adapter's list and the database, and the menu action asks
 * whether to delete every row. After each of these changes, the same size check sets the
 * empty-state text, the list's visibility and the first menu item's icon and enabled state.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.model.HistoryModel;
import com.almefen.calculator.speak.talking.app.share.Share;

import java.util.ArrayList;

/**
 * The activity is its own TextToSpeech init listener, but onInit is empty, so no language or
 * readiness setup is done here.
 */
public class CalculationHistoryActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    DBHelperClass dbHelper ;
    RecyclerView recyclerView;
    /**
     * onCreate replaces this with the database result, and that instance is the one handed to the
     * adapter.
     */
    ArrayList<HistoryModel>historyList = new ArrayList<>();
    MyRecyclerAdapter historyAdapter;
    /**
     * Kept from onCreateOptionsMenu because the delete and clear-all handlers call getItem(0) on
     * it, so the menu must exist before those dialogs are confirmed.
     */
    Menu optionsMenu;
    TextToSpeech textToSpeech;
    TextView noHistoryView;

    /**
     * Builds a banner request that registers a list of test device IDs and loads it into adView.
     * The listener shows the view when an ad arrives and hides it when loading fails, so no banner
     * space is left over. Any exception is caught and printed, and the activity carries on without
     * an ad.
     */
    private void adsBanner() {
        try {


            final AdView adView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382")
                    .addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16")
                    .addTestDevice("646FBA6DCE0A2D59552E7E72610DE593")
                    .addTestDevice("51DA1E0EF04EE367C6F04190042028AC")
                    .addTestDevice("F9701196F3115D65D5AFA961BDCE26EE")
                    .addTestDevice("24207F7AD46CDE6E7219B42334AE6EDB")
                    .addTestDevice("41A4DBA35ECB78358ABC886C0C5D0017")
                    .addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA")
                    .addTestDevice("786649AFBC9C50DABDBB1EF6A20E9DAA")
                    .addTestDevice("2933DBE94C1A1995A585E3CFD633477E")
                    .addTestDevice("3CD8B8C3A90C3B73ACE516A474C3AA12")
                    .addTestDevice("899DF097D7732C98C8DF21EAB4B7AA00")
                    .addTestDevice("74787213CBDC03CEFED445EF306E7E85")
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .addTestDevice("E5C66857DC9A61C466D570475B2E8A23")
                    .addTestDevice("399E196F9A4DF7D3C04C6B894470453E")
                    .addTestDevice("AC17DF86093EDE2F327F3061ED385AEF")
                    .addTestDevice("8681FBA75C1D70011FED35F833588AAA")
                    .addTestDevice("CC513D717232BE74899329F91B1F1541")
                    .addTestDevice("517048997101BE4535828AC2360582C2")
                    .addTestDevice("8B3A16A31B8D393817AD36D20B3EE170")
                    .addTestDevice("7F71B1FD0F4E62205C456A052746EC5B")
                    .addTestDevice("F73FBEC01993C68054007761F556A05E")
                    .addTestDevice("8EE122A5A8EB9A70F47F153CE079ADAC")
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .addTestDevice("DDC422D88ACF61BD81E9295F24402181")
                    .addTestDevice("36C0AC9F75B8DE6E2A18CFAE7F771C84")
                    .build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_history);
        noHistoryView = (TextView)findViewById(R.id.nohistroy);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Passing this as the listener routes engine start-up to onInit; the engine starts
        // asynchronously after this constructor returns.
        textToSpeech = new TextToSpeech(this, this);

        dbHelper = new DBHelperClass(this);
        setActionBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));



        // Rows come from the database helper's getAllData; an empty result switches the screen to
        // the no-history text below.
        historyList = dbHelper.myhelper.getAllData();


        if (historyList.size() == 0) {
            noHistoryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noHistoryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }



        // The adapter keeps this same list instance, so removals done inside the adapter change
        // the list that was loaded here.
        historyAdapter = new MyRecyclerAdapter(this, historyList);
        recyclerView.setAdapter(historyAdapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item at index 0 of more_menu is handled as the delete action: it gets the del_op
        // icon and is disabled when there are no rows, and the ic_delet icon and enabled
        // otherwise.
        getMenuInflater().inflate(R.menu.more_menu, menu);
        optionsMenu = menu;
        historyList = dbHelper.myhelper.getAllData();


        if (historyList.size() == 0) {
            noHistoryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.del_op));
            menu.getItem(0).setEnabled(false);
            return true;

        } else {
            noHistoryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_delet));
            menu.getItem(0).setEnabled(true);
            return true;

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech engine; after this point textToSpeech must not be used again.
        textToSpeech.shutdown();
    }

    @Override
    public void onInit(int status) {

    }


    /**
     * Binds each HistoryModel to a history_item row. Taps speak the entry and a long press offers
     * to delete it.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {


        Context context;

        private ArrayList<HistoryModel> historyModelArrayList;

        public MyRecyclerAdapter(Context context, ArrayList<HistoryModel> historyModelArrayList) {

            this.context = context;

            this.historyModelArrayList = historyModelArrayList;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {


            final HistoryModel model = historyModelArrayList.get(position);



            holder.calculator_header.setText(model.getCalculator());
            // For expression "2+3" and answer "5", the answer view shows "=5" and the expression
            // view shows "2+3=5".
            holder.calculator_answer.setText("=" + model.getAnswer());
            holder.calculator_exp.setText(model.getExpression() + "=" + model.getAnswer());


            holder.iv_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    speak(model.getSpeak());


                }
            });

            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speak(model.getSpeak());


                }
            });


            // Returning true consumes the long press, so the row's click listener does not also
            // speak. Speech is stopped before the dialog appears.
            holder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    textToSpeech.stop();
                    AlertDialog.Builder builder = new AlertDialog.Builder(CalculationHistoryActivity.this, R.style.MyDialogTheme);
                    builder.setMessage("Do you want to delete?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The row is removed from the adapter's list by the position captured
                            // at bind time, and from the database by the model's id.
                            historyModelArrayList.remove(position);
                            dbHelper.myhelper.Delete(model.getId());
                            // The database is read again, rather than the list checked, to decide
                            // whether the empty state and the disabled delete icon apply.
                            if (dbHelper.myhelper.getAllData().size() == 0) {
                                noHistoryView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.del_op));
                                optionsMenu.getItem(0).setEnabled(false);

                            } else {
                                noHistoryView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_delet));
                                optionsMenu.getItem(0).setEnabled(true);
                            }
                            // Rebinds every row, so the positions captured by the click handlers
                            // match the shortened list.
                            notifyDataSetChanged();
                        }

                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                    return true;
                }
            });


        }


        @Override
        public int getItemCount() {
            return historyModelArrayList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_speak;
            public TextView calculator_header;
            public TextView calculator_exp;
            public TextView calculator_answer;

            public LinearLayout item;

            public MyViewHolder(View view) {
                super(view);

                iv_speak = (ImageView) view.findViewById(R.id.iv_speak);
                calculator_header = (TextView) view.findViewById(R.id.calculator_header);
                calculator_exp = (TextView) view.findViewById(R.id.calculator_exp);
                calculator_answer = (TextView) view.findViewById(R.id.calculator_answer);
                item = (LinearLayout) view.findViewById(R.id.item);

            }
        }


        /**
         * Operators are replaced with words and the result is spoken, with QUEUE_FLUSH dropping
         * anything still being read. For example, "12*3" becomes "12multiplied by3". The order is
         * harmless because none of the replacement words contain an operator character. A leading
         * minus sign is read the same way, so "-5" becomes "minus5".
         */
        public void speak(String speak) {
            Log.e("TAG", "here in speak");
            // Spell out the operators so the speech engine reads them as words
            speak = speak.replace("*", "multiplied by").replace("/", "devided by").replace("-", "minus").replace("+","plus");
            Log.e("TAG", "here in speak" + speak);
            Log.e("TAG", "here in speak" + speak);
            textToSpeech.speak(speak, TextToSpeech.QUEUE_FLUSH, null);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow in the action bar closes this screen.
                finish();
                return true;
            case R.id.action_menu:
                // Stops any current speech so it does not continue under the confirmation dialog.
                textToSpeech.stop();
                AlertDialog.Builder builder = new AlertDialog.Builder(CalculationHistoryActivity.this, R.style.MyDialogTheme);
                builder.setTitle("Clear All History");
                builder.setMessage("Are you sure want to clear all history ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes every row, then reads the database again so the empty state and
                        // the menu icon follow the actual count.
                        dbHelper.myhelper.allDelete();

                        historyList = dbHelper.myhelper.getAllData();

                        if (historyList.size() == 0) {
                            noHistoryView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.del_op));
                            optionsMenu.getItem(0).setEnabled(false);

                        } else {
                            noHistoryView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            optionsMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_delet));
                            optionsMenu.getItem(0).setEnabled(true);

                        }


                    }
                });
                // A null listener means "No" only dismisses the dialog.
                builder.setNegativeButton("No", null);
                builder.show();
                // Uses break instead of return, so this case falls through to the superclass
                // handler.
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops speech when the screen leaves the foreground; the engine itself stays alive until
        // onDestroy.
        textToSpeech.stop();

    }

    /**
     * Replaces the action bar title with a bold, white, centred "History" TextView and keeps the
     * custom back arrow.
     */
    public void setActionBar() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_header_back);

        // Centered custom title view
        TextView mTitleTextView = new TextView(getApplicationContext());


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,

                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin is 7% of Share.screenWidth, truncated to an int, so a width of 1080
        // gives 75 px.
        layoutParams.setMargins(0, 0, (int) (Share.screenWidth * 0.07), 0);
        mTitleTextView.setLayoutParams(layoutParams);
        mTitleTextView.setText("History");
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTypeface(null, Typeface.BOLD);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setTextSize(20);


        // Set up the ActionBar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mTitleTextView);
        // setDisplayOptions above leaves only DISPLAY_SHOW_CUSTOM set, which clears the up and
        // home flags, so both are turned back on here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }


}
