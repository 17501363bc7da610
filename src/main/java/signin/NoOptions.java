package signin;

import api.Options;

import common.ObjectUtils;

import java.util.Arrays;

/**
   Options with every value left unset.
*/
public final class NoOptions implements Options
{
	/**
	 * Every value is unset, so any two NoOptions compare equal.
	 */
	public static final NoOptions instance = new NoOptions();
	
	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof NoOptions)) {
			return false;
		}

		return ObjectUtils.equal(
			null, null
		) && ObjectUtils.equal(
			null, null
		) && ObjectUtils.equal(
			null, null
		) && ObjectUtils.equal(
			null, null
		) && ObjectUtils.equal(
			null, null
		);
	}
	
	/**
	 * The array never varies, so all instances share one hash. This agrees with equals.
	 */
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
