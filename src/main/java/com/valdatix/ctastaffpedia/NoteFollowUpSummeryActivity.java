/*
 * Summarises follow-up notes by note type. The list from the NoteFollowUpList extra is grouped
 * into followUpNoteDataSet keyed by note type, and the keys are sorted into keyList. setUI then
 * draws a header row, a total row and one count row per type. keyList and the map must stay in
 * step, because setUI indexes keyList up to the map's size. Tapping a type row sends only that
 * type's notes to NoteFollowUpWorkLocationActivity.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritia.util.FollowUpNotesClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

public class NoteFollowUpSummeryActivity extends Activity {
    String authToken;
    ArrayList<String> keyList;
    LinearLayout llSummeryContainer;
    String cstKey;
    ArrayList<FollowUpNotesClass> followUpNotesArrayList;
    HashMap<String, ArrayList<FollowUpNotesClass>> followUpNoteDataSet;
    TextView txtPageLabel;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_followup_summery_layout);
        getReference();
        TextView title = findViewById(R.id.txtHeaderName);
        title.setText("Follow Up Notes Report");
        ImageView ivBack = findViewById(R.id.btnBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoteFollowUpSummeryActivity.this.onBackPressed();
            }
        });
        ImageButton btnHome = findViewById(R.id.home_button);
        btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome,this,this));
        this.followUpNotesArrayList = new ArrayList();
        this.followUpNoteDataSet = new HashMap();
        authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();
        cstKey = ((ApplicattionStaffCaddie) getApplication()).getCst_key();
        this.followUpNotesArrayList = (ArrayList) getIntent().getSerializableExtra("NoteFollowUpList");
        String pageLable = getIntent().getStringExtra("PageLable");
        this.txtPageLabel.setText(pageLable);
        // Grouping walks the notes in order, appending each one to the list for its type and
        // creating that list the first time the type appears. For the types Phone, Email, Phone,
        // the map ends with Email holding one note and Phone holding two, each list keeping input
        // order.
        for (FollowUpNotesClass obj : this.followUpNotesArrayList) {
            String note_type = obj.getNote_type();
            ArrayList<FollowUpNotesClass> tempFollowUpNotesArrayList = new ArrayList();
            if (this.followUpNoteDataSet.containsKey(note_type)) {
                tempFollowUpNotesArrayList = (ArrayList) this.followUpNoteDataSet.get(note_type);
                tempFollowUpNotesArrayList.add(obj);
                this.followUpNoteDataSet.put(note_type, tempFollowUpNotesArrayList);
            } else {
                tempFollowUpNotesArrayList.add(obj);
                this.followUpNoteDataSet.put(note_type, tempFollowUpNotesArrayList);
            }
        }
        this.keyList = new ArrayList();
        // The TreeSet sorts the keys in natural String order, which is case-sensitive, so types
        // starting with an uppercase letter come before lowercase ones. The HashMap itself has no
        // order.
        TreeSet sortedKeys = new TreeSet(this.followUpNoteDataSet.keySet());
        this.keyList.addAll(sortedKeys);
        Log.d("Length of List", "" + this.followUpNotesArrayList.size());
        Log.d("Length of HashMap", "" + this.followUpNoteDataSet.size());
        setUI();
    }

    private void setUI() {
        View view;
        int i;
        // Clearing first lets setUI rebuild the table from scratch without duplicating rows.
        this.llSummeryContainer.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        //create the header
        view = inflater.inflate(R.layout.note_follow_up_summery_item, null);
        TextView txtNoteType = view.findViewById(R.id.txtNoteType);
        TextView txtNoteCount = view.findViewById(R.id.txtCount);
        // The header and total rows are disabled and get no click listener, unlike the type rows
        // added below.
        txtNoteType.setEnabled(false);
        txtNoteCount.setEnabled(false);

        txtNoteType.setText("NOTE TYPE");
        txtNoteType.setTypeface(txtNoteType.getTypeface(), Typeface.BOLD);
        txtNoteCount.setText("COUNT");
        txtNoteCount.setTypeface(txtNoteCount.getTypeface(), Typeface.BOLD);

        this.llSummeryContainer.addView(view);
        //create the total
        view = inflater.inflate(R.layout.note_follow_up_summery_item, null);
        txtNoteType = view.findViewById(R.id.txtNoteType);
        txtNoteType.setTypeface(txtNoteType.getTypeface(), Typeface.BOLD);
        txtNoteCount = view.findViewById(R.id.txtCount);
        txtNoteCount.setTypeface(txtNoteCount.getTypeface(), Typeface.BOLD);
        txtNoteType.setEnabled(false);
        txtNoteCount.setEnabled(false);

        txtNoteType.setText("TOTAL FOLLOW UP NOTES");
        // The total counts every note received. This equals the sum of the per-type counts, since
        // each note lands in exactly one group.
        txtNoteCount.setText("" + this.followUpNotesArrayList.size());
        this.llSummeryContainer.addView(view);
        //now fill up the details
        for (i = 0; i < this.followUpNoteDataSet.size(); i++) {
            view = inflater.inflate(R.layout.note_follow_up_summery_item, null);
            txtNoteType = view.findViewById(R.id.txtNoteType);
            txtNoteCount = view.findViewById(R.id.txtCount);
            txtNoteType.setText(((String) this.keyList.get(i)).toUpperCase());
            txtNoteType.setTextColor(Color.BLUE);
            // The tag keeps the original key, not the uppercased label, because EventClick uses it
            // to look the group up in the map.
            txtNoteType.setTag(this.keyList.get(i));
            txtNoteType.setOnClickListener(new EventClick());
            // Each count is the size of that type's list. With the earlier example, this shows
            // EMAIL 1 and PHONE 2 beneath a total of 3.
            txtNoteCount.setText("" + ((ArrayList) this.followUpNoteDataSet.get(this.keyList.get(i))).size());
            this.llSummeryContainer.addView(view);
        }
    }

    private void getReference() {
        this.llSummeryContainer = (LinearLayout) findViewById(R.id.llSummeryContainer);
        this.txtPageLabel = (TextView) findViewById(R.id.txtPageLabel);
    }

    class EventClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Log.d("Tag ", v.getTag().toString());

            //Fire the intent to the next screen
            Intent intent = new Intent(NoteFollowUpSummeryActivity.this, NoteFollowUpWorkLocationActivity.class);
            // Only the tapped type's notes are sent, along with the type name under NoteType.
            intent.putExtra("NoteFollowUpList", (ArrayList) NoteFollowUpSummeryActivity.this.followUpNoteDataSet.get(v.getTag().toString()));
            intent.putExtra("NoteType", v.getTag().toString());
            startActivity(intent);
        }
    }
}
