/*
 * Lists the follow-up notes passed in by the caller, one row per note showing the individual's
 * name and relationship code, and can export the whole list as a PDF. onCreate stores the
 * serialized NoteFollowUpList extra in followUpNotesArrayList, which ListAdapter reads directly
 * for its count and its rows, so that field must be set before the adapter is attached. Tapping a
 * row first checks SoapOperation.getTimeDifference. When it returns true, the member key is stored
 * on the application object and MemberProfile opens; otherwise ExitLogoutActivity starts.
 */
package com.valdatix.ctastaffpedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.briritia.util.FollowUpNotesClass;
import com.briritia.util.GenerateNoteFollowUpPdf;
import com.briritia.util.SoapOperation;

import java.io.File;
import java.util.ArrayList;

public class NoteFollowUpMemberList extends Activity {
    ArrayList<FollowUpNotesClass> followUpNotesArrayList;
    ListView lvNoteMember;
    ListAdapter adapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_follow_up_member_layout);
        getReference();
        TextView title = findViewById(R.id.txtHeaderName);
        title.setText("Follow Up Notes Report");
        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NoteFollowUpMemberList.this.onBackPressed();
            }
        });
        ImageView btnAddIndividual = findViewById(R.id.imgAddInd);
        // The add-individual image in the shared header is reused here: its background becomes the
        // export icon, and its click runs exportToPDF.
        btnAddIndividual.setBackgroundResource(R.drawable.export_as_pdf);
        this.followUpNotesArrayList = new ArrayList();
        // The empty list created on the line before is replaced at once by the extra's list, and
        // the adapter uses whatever this assignment produces.
        this.followUpNotesArrayList = (ArrayList) getIntent().getSerializableExtra("NoteFollowUpList");
        this.adapter = new ListAdapter(this);
        lvNoteMember.setAdapter(this.adapter);
        lvNoteMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if (SoapOperation.getTimeDifference(NoteFollowUpMemberList.this)) {
                    FollowUpNotesClass obj = (FollowUpNotesClass) lvNoteMember.getItemAtPosition(position);
                    ((ApplicattionStaffCaddie) getApplication()).setCst_key(obj.getIxo_ind_cst_key());
                    intent = new Intent(NoteFollowUpMemberList.this, MemberProfile.class);
                    NoteFollowUpMemberList.this.startActivityForResult(intent, 10);
                    return;
                }
                intent = new Intent(NoteFollowUpMemberList.this, ExitLogoutActivity.class);
                startActivity(intent);
            }
        });
        btnAddIndividual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exportToPDF();
            }
        });
    }

    private void getReference() {
        lvNoteMember = findViewById(R.id.lvNoteMember);
    }

    void exportToPDF() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Generating report please wait...");
        progressDialog.show();
        // Generation runs inside this call before the dialog is cancelled. The viewer is then
        // pointed at the fixed file name CTANotesFolloUpReports.pdf in the external cache
        // directory, which is where this method looks for the generator's output.
        try {
            new GenerateNoteFollowUpPdf(this).genCountPDF(this.followUpNotesArrayList);
            progressDialog.cancel();
            String absolutePath = getExternalCacheDir().getPath();
            absolutePath += "/CTANotesFolloUpReports.pdf";
            File file = new File(absolutePath);
            Intent i = new Intent("android.intent.action.VIEW");
            // The file is shared through a FileProvider whose authority is the package name plus
            // ".provider", so that authority must match the provider the app declares.
            i.setDataAndType(FileProvider.getUriForFile(NoteFollowUpMemberList.this, getApplicationContext().getPackageName() + ".provider", file), "application/pdf");
            i.addFlags(67108864);
            i.addFlags(1);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            new AlertDialog.Builder(this).setMessage("No Application found on device to perform Action.").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
            Toast.makeText(this, "No Application found on device to perform Action.", 0).show();
        }
    }

    /**
     * Holds the two text views of a row, so that a recycled row skips findViewById after it is
     * first inflated.
     */
    class ViewHolder {
        TextView txtName;
        TextView txtRltCode;

        ViewHolder() {
        }
    }

    public class ListAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public ListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return NoteFollowUpMemberList.this.followUpNotesArrayList.size();
        }

        /**
         * Indexes the backing list directly, so a position outside 0..size-1 throws
         * IndexOutOfBoundsException.
         */
        public FollowUpNotesClass getItem(int position) throws IndexOutOfBoundsException {
            return (FollowUpNotesClass) NoteFollowUpMemberList.this.followUpNotesArrayList.get(position);
        }

        public long getItemId(int position) throws IndexOutOfBoundsException {
            // Returns the position as the id when it is in range and 0 otherwise. With 5 notes,
            // position 3 gives 3, while position 7 or -1 gives 0.
            return (position >= getCount() || position < 0) ? 0 : (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no row to recycle, so a new row is inflated and
            // its holder is stored as the tag. Otherwise the holder is read back from that tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = this.inflater.inflate(R.layout.note_follow_up_member_list_item, null);
                holder.txtName = convertView.findViewById(R.id.txtName);
                holder.txtRltCode = convertView.findViewById(R.id.txtRltCode);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FollowUpNotesClass obj = (FollowUpNotesClass) NoteFollowUpMemberList.this.followUpNotesArrayList.get(position);
            holder.txtName.setText(((FollowUpNotesClass) NoteFollowUpMemberList.this.followUpNotesArrayList.get(position)).getIndividual_name());
            holder.txtRltCode.setText(((FollowUpNotesClass) NoteFollowUpMemberList.this.followUpNotesArrayList.get(position)).getIxo_rlt_code());
            return convertView;
        }
    }
}
