/*
 * Shows a list of member records passed in through the static tempMemList, and lets the user open
 * a member's profile or export the whole list to a PDF and view it. onCreate takes the list from
 * tempMemList, and the inner MyListAdapter draws one row per entry of countReportSelectedMemList.
 * The export button checks READ_EXTERNAL_STORAGE first. When it is missing, the button asks for it
 * with request code 1, and onRequestPermissionsResult calls exportToPDF once it is granted.
 * exportToPDF has GeneratePdfReport build the report, then hands CTACountsReports.pdf from the
 * app's files directory to openFile, which shares it through a FileProvider URI with a viewing
 * activity.
 */
package com.valdatix.ctastaffpedia;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.briritia.util.CTACountReportDataSet;
import com.briritia.util.GeneratePdfReport;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CTACountReportMemList extends Activity {

    String authToken;
    ListView lv;
    /**
     * Backing list for both the adapter and the row click handler. It starts empty and is replaced
     * in onCreate only when the static handoff holds at least one item.
     */
    ArrayList<CTACountReportDataSet> countReportSelectedMemList = new ArrayList<CTACountReportDataSet>();
    /**
     * Static handoff that the launching screen fills before starting this activity. onCreate takes
     * it and sets it to null, so a later onCreate finds null and keeps the empty list.
     */
    public static ArrayList<CTACountReportDataSet> tempMemList = new ArrayList<CTACountReportDataSet>();
    String cstKey;
    int REQUEST_CODE = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        int targetReqCode = REQUEST_CODE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.cta_count_report_mem_list);
            ((TextView) findViewById(R.id.txtHeaderName)).setText("Counts Reports");
            ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        ImageView imgAddInd = (ImageView) findViewById(R.id.imgAddInd);
        imgAddInd.setBackgroundResource(R.drawable.export_as_pdf);
        imgAddInd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a granted permission leads straight to export; otherwise the request below
                // runs and export waits for the permission callback.
                if (ContextCompat.checkSelfPermission(CTACountReportMemList.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    exportToPDF();

                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(CTACountReportMemList.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
                }

            }
        });
        authToken = ((ApplicattionStaffCaddie) getApplication()).getToken();

        // A null or empty handoff leaves the empty default list. Nulling the static afterwards
        // means the same data is picked up only once.
        if(tempMemList != null && tempMemList.size() > 0){
                countReportSelectedMemList = tempMemList;
                tempMemList = null;
            }

            lv = (ListView) findViewById(R.id.lvMember);
            MyListAdapter obj = new MyListAdapter(this);
            lv.setAdapter(obj);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    ((ApplicattionStaffCaddie) getApplication()).setCst_key(countReportSelectedMemList.get(position).getIxo_ind_cst_key());
                    startActivity(new Intent(CTACountReportMemList.this,MemberProfile.class));

                }
            });

    }


    /**
     * Builds the report, then opens it; any exception along the way ends in the error dialog and
     * toast below.
     */
    void exportToPDF() {

        ProgressDialog pDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user. Generation runs on this thread, so the
        // dialog is cancelled only after genCountPDF returns.
        pDialog.setCancelable(false);
        pDialog.setTitle("Generating report please wait...");
        pDialog.show();
        try {
            GeneratePdfReport obj = new GeneratePdfReport(this);
            obj.genCountPDF(countReportSelectedMemList);

            pDialog.cancel();

            File path = getFilesDir();
            // The file handed to openFile is always this fixed name inside getFilesDir(), whatever
            // the list holds.
            File file = new File(path, "/" + "CTACountsReports" + ".pdf");

            Intent target = new Intent(Intent.ACTION_VIEW);
            target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (!path.exists()) {
                path.mkdirs();
            }

            openFile(this, file);

            Log.d("TAG", "genCSV: file---->11111111111---->" + file.getAbsoluteFile());

            String csvFile = file.getAbsolutePath() + "/" + "Attendee" + ".csv";
            Log.d("TAG", "genCSV: file---->222222222222---->" + csvFile);

        } catch (Exception e) {
            e.printStackTrace();
            new AlertDialog.Builder(this).setMessage("No Application found on device to perform Action.").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            }).show();
            Toast.makeText(CTACountReportMemList.this, "No Application found on device to perform Action.", Toast.LENGTH_SHORT).show();
        }
    }


    public static String getMimeType(File f) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
        if (extension.length() > 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null)
                return mime;
        }
        return "*/*";
    }

    public static void openFile(Context context, File url) throws IOException {
        String mime = getMimeType(url);

        Log.d("TAG", "MIME TYPE: mime--->" + mime);
        Log.d("TAG", "openFile: OpenPATTHHH--->" + url.getAbsolutePath());
        Log.d("Jordan", "openFile: PACkName--->" + context.getPackageName());
        try {
            // FileProvider only issues a URI when this authority, the package name plus
            // ".provider_paths", matches a provider declared for the app; otherwise it throws, and
            // that reaches the caller.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider_paths", url);
            // The builder casts context to Activity, so callers must pass an Activity.
            // setDataAndType replaces the "application/pdf" type with the derived mime, and the
            // read grant lets the viewer open the content URI.
            context.startActivity(ShareCompat.IntentBuilder
                    .from((Activity) context)
                    .setStream(uri)
                    .setType("application/pdf")
                    .getIntent()
                    .setAction(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mime)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(context,
                    "No application is available to view this file", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportToPDF();
                } else {
                    Toast.makeText(CTACountReportMemList.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }



    /**
     * Reports whether at least one activity resolves the intent under MATCH_DEFAULT_ONLY.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Adapter over the activity's countReportSelectedMemList. It reads that list on every call, so
     * replacing the list changes what later rows show.
     */
    public class MyListAdapter extends BaseAdapter {

        public MyListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        LayoutInflater inflater;

        public int getCount() {
            return countReportSelectedMemList.size();
        }

        public CTACountReportDataSet getItem(int position)
                throws IndexOutOfBoundsException {
            return countReportSelectedMemList.get(position);
        }

        public long getItemId(int position) throws IndexOutOfBoundsException {
            // In-range positions are their own id; anything else maps to 0. For example, position
            // 5 with 3 items gives 0.
            return (position < getCount() && position >= 0) ? position : 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            CTACountReportDataSet localIndData = countReportSelectedMemList.get(position);
            // A new row is inflated only when there is no recycled view. The holder stored as the
            // view's tag saves repeated lookups on reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.count_report_mem_list_items, null);

                viewHolder.txtIndName = (TextView) convertView.findViewById(R.id.txtName);
                viewHolder.txtRltCode = (TextView) convertView.findViewById(R.id.txtRltCode);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Trimming makes a whitespace-only name count as empty. Both branches set visibility
            // because a recycled row may still carry the previous row's state.
            if (localIndData.getIndividual_name().trim().length() != 0) {
                viewHolder.txtIndName.setVisibility(View.VISIBLE);
                viewHolder.txtIndName.setText(localIndData.getIndividual_name());
            } else {
                viewHolder.txtIndName.setVisibility(View.GONE);
            }


            if (localIndData.getIxo_rlt_code().trim().length() != 0) {
                viewHolder.txtRltCode.setVisibility(View.VISIBLE);
                viewHolder.txtRltCode.setText(localIndData.getIxo_rlt_code());
            } else {
                viewHolder.txtRltCode.setVisibility(View.GONE);
            }

            return convertView;
        }


    }

    class ViewHolder {
        TextView txtIndName, txtRltCode;
    }
}
