package signin;

import com.google.android.gms.common.api.Options;

import app.parcel.ParcelUtils;

import java.util.Arrays;

/**
   Options with every value left unset.
*/
public final class NoOptions implements Options
{
	/**
	 * This single shared instance is the usual way to get an Options value with nothing set.
	 */
	public static final NoOptions instance = new NoOptions();
	
	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof NoOptions)) {
			return false;
		}

		return ParcelUtils.objectsEqual(
			null, null
		) && ParcelUtils.objectsEqual(
			null, null
		) && ParcelUtils.objectsEqual(
			null, null
		) && ParcelUtils.objectsEqual(
			null, null
		) && ParcelUtils.objectsEqual(
			null, null
		);
	}
	
	@Override
	public int hashCode() {
		Boolean unset = Boolean.FALSE;
		return Arrays.hashCode(new Object[] {
			unset,
			unset,
			null,
			unset,
			unset,
			null,
			null,
			null,
			null
		});
	}
}
