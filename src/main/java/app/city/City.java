/*
 * A followed city that can travel in Intents and Bundles as a Parcelable, holding its name and
 * whether to show the GPS icon.
 */
package app.city;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city the user follows; the one found by location shows the GPS icon.
 */
public class City implements Parcelable {

    private final String name;
    private final boolean showGpsIco;

    public City(String name, boolean showGpsIco) {
        this.name = name;
        this.showGpsIco = showGpsIco;
    }

    public boolean isShowGpsIco() {
        return showGpsIco;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written first and then the flag as 1 or 0. createFromParcel reads them back
        // in the same order, so the two must change together.
        dest.writeString(name);
        dest.writeInt(showGpsIco ? 1 : 0);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            // Any non-zero int reads back as true, which matches the 1 written for a shown icon.
            return new City(in.readString(), in.readInt() != 0);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
