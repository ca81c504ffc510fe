/*
 * Shows a report-scope menu whose rows are shown or hidden according to the ReportName extra, then
 * opens the matching report screen for the row that is tapped. onCreate reads ReportName once into
 * a field. Each row's click handler copies the row's label text into reportType and passes both
 * values on as extras. The Statewide row opens a report activity directly with an empty local org
 * key, while the Region, Uniserv, RRC and Local rows all open CTA_Reports_Related_Local_List.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewSurveyStatewideMenuActivity extends Activity {

    /**
     * Both fields start empty. reportName is replaced in onCreate from the launching intent, and
     * reportType is overwritten by whichever row was tapped last.
     */
    String reportName = "", reportType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statewide_menu_group);

        TextView title = findViewById(R.id.txtHeaderName);
        title.setText("Reports");
        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
        ImageButton btnHome = findViewById(R.id.home_button);
        btnHome.setOnClickListener(new BackHomeButtonHandler(btnHome,this,this));//call the user defined class to handle the onclick event of home button
        //get the intent info
        reportName = getIntent().getStringExtra("ReportName");
        RelativeLayout rlStatewide = findViewById(R.id.rlStatewide);
        RelativeLayout rlRegion = findViewById(R.id.rlRegion);
        RelativeLayout rlUniserv = findViewById(R.id.rlUniserv);
        RelativeLayout rlLocal = findViewById(R.id.rlLocal);
        RelativeLayout rlRrc = findViewById(R.id.rlRrc);

        // The comparison ignores case, so "counts" or "COUNTS" match too. With Counts, the
        // Statewide, Region, Uniserv and Local rows stay visible. For any other name only the
        // Local row remains, because RRC is hidden in both branches.
        if(reportName.equalsIgnoreCase("Counts")) {
            rlRrc.setVisibility(View.GONE);
        } else {
            rlRrc.setVisibility(View.GONE);
            rlStatewide.setVisibility(View.GONE);
            rlRegion.setVisibility(View.GONE);
            rlUniserv.setVisibility(View.GONE);
        }
        rlStatewide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView txtType = view.findViewById(R.id.txtStatewide);
                // The survey type sent on is the row's visible label text, so changing that layout
                // string changes the value the next screen receives.
                reportType = txtType.getText().toString();
                Intent intent = null;
                // The target screen depends on reportName, matched without regard to case:
                // Survey2017 opens the survey report and Counts opens the counts report.
                if(reportName.equalsIgnoreCase("Survey2017")) {
                    intent = new Intent(NewSurveyStatewideMenuActivity.this, CTA_Servey_Report_Activity.class);
                } else if(reportName.equalsIgnoreCase("Counts")) {
                    intent = new Intent(NewSurveyStatewideMenuActivity.this, CTA_Counts_Report_Activity.class);
                }
                // A statewide report has no single local, so an empty key is sent instead of
                // leaving the extra out.
                intent.putExtra("LocalOrgKey", "" );// empty local org key
                intent.putExtra("SurveyName", reportName);
                intent.putExtra("SurveyType", reportType);
                startActivity(intent);
            }
        });
        rlRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView txtType = view.findViewById(R.id.txtRegion);
                reportType = txtType.getText().toString();
                // The Region, Uniserv, RRC and Local handlers differ only in which label they
                // read. Each one hands the local-list screen the report name under ReportName,
                // unlike the SurveyName key the Statewide row uses, plus the label as SurveyType.
                Intent intent = new Intent(NewSurveyStatewideMenuActivity.this, CTA_Reports_Related_Local_List.class);
                intent.putExtra("ReportName", reportName);
                intent.putExtra("SurveyType", reportType);
                startActivity(intent);
            }
        });
        rlUniserv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView txtType = view.findViewById(R.id.txtUnisev);
                reportType = txtType.getText().toString();
                Intent intent = new Intent(NewSurveyStatewideMenuActivity.this, CTA_Reports_Related_Local_List.class);
                intent.putExtra("ReportName", reportName);
                intent.putExtra("SurveyType", reportType);
                startActivity(intent);
            }
        });
        rlRrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView txtType = view.findViewById(R.id.txtRrc);
                reportType = txtType.getText().toString();
                Intent intent = new Intent(NewSurveyStatewideMenuActivity.this, CTA_Reports_Related_Local_List.class);
                intent.putExtra("ReportName", reportName);
                intent.putExtra("SurveyType", reportType);
                startActivity(intent);
            }
        });
        rlLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView txtType = view.findViewById(R.id.txtLocal);
                reportType = txtType.getText().toString();
                Intent intent = new Intent(NewSurveyStatewideMenuActivity.this, CTA_Reports_Related_Local_List.class);
                intent.putExtra("ReportName", reportName);
                intent.putExtra("SurveyType", reportType);
                startActivity(intent);
            }
        });
    }
}
