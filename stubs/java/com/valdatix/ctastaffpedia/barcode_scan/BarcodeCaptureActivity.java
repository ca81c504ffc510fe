// Stand-in for the camera barcode scanner (BarcodeCaptureActivity of the googlesamples barcode reader): the camera is
// a device and is not rebuilt here. This Activity takes the text a PDF417 driver's licence barcode holds, either in
// the "BarcodeText" intent extra or typed on its screen, and returns it as the scanner did. Not the original code.
package com.valdatix.ctastaffpedia.barcode_scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Result contract (as AddIndividual reads it): on success
 * {@code setResult(CommonStatusCodes.SUCCESS, data)} with a {@link Barcode}
 * under {@link #BARCODE_OBJECT} whose {@code driverLicense} is filled from
 * the AAMVA data elements of the text. When cancelled (back pressed, or OK
 * with no text) the result is RESULT_CANCELED with no data. Note that
 * SUCCESS and RESULT_CANCELED are both 0: the caller tells them apart by the
 * data being null.
 *
 * The "AutoFocus" and "UseFlash" extras of the camera scanner are accepted and
 * ignored.
 */
public class BarcodeCaptureActivity extends Activity {

    /** Extra: the barcode's text, e.g. "...\nDCSSMITH\nDACJOHN\nDBC1\n...". When given, no screen is shown. */
    public static final String EXTRA_BARCODE_TEXT = "BarcodeText";
    /** Result extra holding the {@link Barcode}. */
    public static final String BARCODE_OBJECT = "Barcode";

    private EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);

        String given = getIntent() != null ? getIntent().getStringExtra(EXTRA_BARCODE_TEXT) : null;
        // The camera scanner shows its preview until a barcode is read. Here, text that parses
        // finishes in onCreate and no screen is built.
        if (given != null && given.trim().length() > 0) {
            Barcode.DriverLicense licence = parseDriverLicense(given);
            if (licence != null) {
                returnLicence(licence);
                return;
            }
        }
        buildScreen(given);
        if (given != null && given.trim().length() > 0) {
            textInput.setError("No driver's licence data found");
        }
    }

    private void buildScreen(String initialText) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        textInput = new EditText(this);
        textInput.setHint("Driver's licence barcode text (e.g. DCSSMITH, DACJOHN, DBC1, DAG..., DAI..., DAJ..., DAK...)");
        textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        textInput.setMinLines(6);
        textInput.setGravity(Gravity.TOP | Gravity.START);
        if (initialText != null) {
            textInput.setText(initialText);
        }
        root.addView(textInput, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void onOk() {
        String text = textInput.getText() != null ? textInput.getText().toString() : "";
        if (text.trim().length() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Barcode.DriverLicense licence = parseDriverLicense(text);
        if (licence == null) {
            textInput.setError("No driver's licence data found");
            return;
        }
        returnLicence(licence);
    }

    private void returnLicence(Barcode.DriverLicense licence) {
        Barcode barcode = new Barcode();
        barcode.driverLicense = licence;
        Intent data = new Intent();
        data.putExtra(BARCODE_OBJECT, barcode);
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();
    }

    /**
     * Reads AAMVA data elements from the barcode text: one element per line (lines may also be
     * split by the record separator 0x1E), each a three-letter element id followed by its value.
     * The first element may follow the header on the same line after the "DL" subfile type
     * ("ANSI 6360...DL00410278DLDAQ..."). Used: DCS family name (DAB in version 1), DAC first
     * name (else DCT, up to a comma), DAA "LAST,FIRST,..." as a fallback, DBC sex (1 male,
     * 2 female; M/F are turned into 1/2), DAG street, DAI city, DAJ state, DAK postal code
     * (spaces and a '-' removed; a five-digit ZIP gets "0000" appended, as the licence writes an
     * unknown ZIP+4). Returns null when none of these is found.
     */
    public static Barcode.DriverLicense parseDriverLicense(String text) {
        if (text == null) {
            return null;
        }
        String familyName = null, familyNameV1 = null, firstName = null, givenNames = null, fullName = null;
        String sex = null, street = null, city = null, state = null, zip = null;

        String[] lines = text.split("[\\r\\n\\u001e]+");
        for (String raw : lines) {
            String line = raw.trim();
            if (!isElement(line)) {
                int start = subfileStart(line);
                if (start < 0) {
                    continue;
                }
                line = line.substring(start);
            }
            String id = line.substring(0, 3);
            String value = line.substring(3).trim();
            if (value.length() == 0) {
                continue;
            }
            if (id.equals("DCS")) {
                familyName = value;
            } else if (id.equals("DAB")) {
                familyNameV1 = value;
            } else if (id.equals("DAC")) {
                firstName = value;
            } else if (id.equals("DCT")) {
                givenNames = value;
            } else if (id.equals("DAA")) {
                fullName = value;
            } else if (id.equals("DBC")) {
                sex = value;
            } else if (id.equals("DAG")) {
                street = value;
            } else if (id.equals("DAI")) {
                city = value;
            } else if (id.equals("DAJ")) {
                state = value;
            } else if (id.equals("DAK")) {
                zip = value;
            }
        }

        String lastName = familyName != null ? familyName : familyNameV1;
        if (firstName == null && givenNames != null) {
            firstName = beforeComma(givenNames);
        }
        if (fullName != null && (lastName == null || firstName == null)) {
            String[] parts = fullName.split(",");
            if (lastName == null && parts.length > 0 && parts[0].trim().length() > 0) {
                lastName = parts[0].trim();
            }
            if (firstName == null && parts.length > 1 && parts[1].trim().length() > 0) {
                firstName = parts[1].trim();
            }
        }
        if ("M".equalsIgnoreCase(sex)) {
            sex = "1";
        } else if ("F".equalsIgnoreCase(sex)) {
            sex = "2";
        }
        if (zip != null) {
            zip = zip.replace(" ", "").replace("-", "");
            if (zip.matches("\\d{5}")) {
                zip = zip + "0000";
            }
            if (zip.length() == 0) {
                zip = null;
            }
        }

        if (lastName == null && firstName == null && sex == null && street == null && city == null
                && state == null && zip == null) {
            return null;
        }
        Barcode.DriverLicense licence = new Barcode.DriverLicense();
        licence.lastName = lastName;
        licence.firstName = firstName;
        licence.gender = sex;
        licence.addressStreet = street;
        licence.addressCity = city;
        licence.addressState = state;
        licence.addressZip = zip;
        return licence;
    }

    /** True when the line starts with an element id: 'D' and two upper-case letters. */
    private static boolean isElement(String line) {
        return line.length() >= 3 && line.charAt(0) == 'D' && isUpper(line.charAt(1)) && isUpper(line.charAt(2));
    }

    /** Index of the first element after a "DL" subfile type inside a header line, or -1. */
    private static int subfileStart(String line) {
        for (int i = line.indexOf("DL"); i >= 0; i = line.indexOf("DL", i + 1)) {
            if (isElement(line.substring(i + 2))) {
                return i + 2;
            }
        }
        return -1;
    }

    private static boolean isUpper(char c) {
        return c >= 'A' && c <= 'Z';
    }

    private static String beforeComma(String s) {
        int comma = s.indexOf(',');
        String first = comma >= 0 ? s.substring(0, comma) : s;
        first = first.trim();
        return first.length() > 0 ? first : null;
    }
}
