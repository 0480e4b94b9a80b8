/*
 * Groups three int values, image, title and sub_title, into an immutable value compared by those
 * three numbers.
 */
package app.model;

public final class DataAboutApp {
    public final int image;
    public final int sub_title;
    public final int title;

    /**
     * The parameters come in the order image, title, sub_title, which differs from the field
     * declarations, so arguments must follow this order.
     */
    public DataAboutApp(int image, int title, int sub_title) {
        this.image = image;
        this.title = title;
        this.sub_title = sub_title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataAboutApp) {
                DataAboutApp dataAboutApp = (DataAboutApp) obj;
                if (this.image == dataAboutApp.image && this.title == dataAboutApp.title && this.sub_title == dataAboutApp.sub_title) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For image=1, title=2, sub_title=3 this gives (1*31+2)*31+3 = 1026. Equal objects get
        // equal results because both methods use the same three ints.
        return (((this.image * 31) + this.title) * 31) + this.sub_title;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DataAboutApp(image=");
        builder.append(this.image);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", sub_title=");
        builder.append(this.sub_title);
        builder.append(")");
        return builder.toString();
    }
}
