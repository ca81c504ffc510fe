// Stand-in for Google Play services vision's Barcode: only the members this app calls. Not the original library.
package com.google.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/** A scanned barcode, handed back in an Intent; only its driver's licence data is kept. */
public class Barcode implements Parcelable {

    /** The parsed driver's licence, or null when the barcode is not one. */
    public DriverLicense driverLicense;

    public Barcode() {
    }

    protected Barcode(Parcel in) {
        if (in.readInt() != 0) {
            driverLicense = new DriverLicense(in);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (driverLicense == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            driverLicense.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<Barcode> CREATOR = new Parcelable.Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            return new Barcode(in);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };

    /** The fields of a US driver's licence (AAMVA PDF417) that the app reads; null when absent. */
    public static class DriverLicense implements Parcelable {

        public String firstName;
        public String lastName;
        /** "1" male, "2" female, as in the licence data. */
        public String gender;
        public String addressStreet;
        public String addressCity;
        public String addressState;
        /** As on the licence, e.g. "958140000" (ZIP plus four digits). */
        public String addressZip;

        public DriverLicense() {
        }

        protected DriverLicense(Parcel in) {
            firstName = in.readString();
            lastName = in.readString();
            gender = in.readString();
            addressStreet = in.readString();
            addressCity = in.readString();
            addressState = in.readString();
            addressZip = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(gender);
            dest.writeString(addressStreet);
            dest.writeString(addressCity);
            dest.writeString(addressState);
            dest.writeString(addressZip);
        }

        public static final Parcelable.Creator<DriverLicense> CREATOR = new Parcelable.Creator<DriverLicense>() {
            @Override
            public DriverLicense createFromParcel(Parcel in) {
                return new DriverLicense(in);
            }

            @Override
            public DriverLicense[] newArray(int size) {
                return new DriverLicense[size];
            }
        };
    }
}
