/*
 * Immutable pair of int values, image and title, with value equality. equals and hashCode both use
 * exactly these two fields, so equal instances always hash alike and can serve as map keys.
 */
package app.model.vendor;

import app.util.AppUtils;

public final /* data */ class ItemVendor {
	
	public final int image;
	public final int title;

	public ItemVendor(int image, int title) {
		this.image = image;
		this.title = title;
	}

	@Override
	public String toString() {
		return AppUtils.appendIntString(AppUtils.newBuilder("ItemVendor(image=")
				.append(image).append(", title="), title, ")");
	}

	@Override
	public int hashCode() {
		int result = 0;
		// Worked example: image=2 and title=5 give (0*31+2)*31+5 = 67.
		result = result * 31 + image;
		result = result * 31 + title;
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ItemVendor) {
				ItemVendor other = (ItemVendor) o; if (image == other.image && title == other.title)
					return true;
			}
			return false;
		}
		return true;
	}
}
