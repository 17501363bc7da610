package app.race;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;

/**
   An action which scales a label's font from 0.5 by the action's amounts.
*/
public final class LabelScaleAction extends ScaleByAction
{

	public final StreakBanner holder;

	public LabelScaleAction(StreakBanner holder)
	{
		this.holder = holder;
	}

	/**
	 * For example, with an amount of 1 and a fadeTime of 0.5, the font scale is 1.0 on both axes.
	 */
	@Override
	protected void update(float fadeTime)
	{
		this.holder.streakLabel
			.setFontScale(0.5f + (this.getAmountX() * fadeTime), 0.5f + (this.getAmountY() * fadeTime));
	}

}
