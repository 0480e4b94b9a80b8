/*
 * Stores one country with arrival and departure strings as an immutable value, exposes them
 * through getters and keys them for Gson with @SerializedName. equals, hashCode and toString cover
 * the three fields in the same order.
 */
package app.health.post;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class VisitPost {
    @SerializedName("country")
    private final String country;

    /**
     * Kept as a plain string; nothing here parses or checks it, so any format or null is accepted.
     */
    @SerializedName("arrival")
    private final String arrival;

    @SerializedName("departure")
    private final String departure;

    public VisitPost() {
        this(null, null, null);
    }

    public VisitPost(String country, String arrival, String departure) {
        this.country = country;
        this.arrival = arrival;
        this.departure = departure;
    }

    /**
     * May return null, since every field is nullable and the no-argument constructor sets all of
     * them to null.
     */
    public final String getArrival() {
        return this.arrival;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDeparture() {
        return this.departure;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VisitPost) {
                VisitPost visitPost = (VisitPost)obj;
                return (Objects.equals(this.country, visitPost.country) && Objects.equals(this.arrival, visitPost.arrival) && Objects.equals(this.departure, visitPost.departure));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((h(country)*31)+h(arrival))*31+h(departure) with null as 0; country "a" alone
        // yields 97*961 = 93217, and departure "a" alone yields 97.
        int i;
        String country = this.country;
        byte zero = 0;
        if (country != null) {
            i = country.hashCode();
        } else {
            i = 0;
        }
        i *= 31;
        String arrival = this.arrival;
        int j;
        if (arrival != null) {
            j = arrival.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 31;
        String str = this.departure;
        j = zero;
        if (str != null)
            j = str.hashCode();
        return i + j;
    }

    @Override
    public String toString() {
        // Unlike the other classes in this package, the printed label matches the class name.
        StringBuilder builder = new StringBuilder("VisitPost(country=");
        builder.append(this.country);
        builder.append(", arrival=");
        builder.append(this.arrival);
        builder.append(", departure=");
        builder.append(this.departure);
        builder.append(")");
        return builder.toString();
    }
}
