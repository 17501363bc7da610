package app.race;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;

/**
   An action which scales a label's font from 0.5 by the action's amounts.
*/
public final class LabelScaleAction extends ScaleByAction
{

	public final ScaledLabel holder;

	public LabelScaleAction(ScaledLabel holder)
	{
		this.holder = holder;
	}

	/**
	 * For example, with an amount of 1 and a fadeTime of 0.5, the font scale is 1.0 on both axes.
	 */
	@Override
	public void updateRelative(float fadeTime)
	{
		this.holder.label
			.setFontScale(0.5f + (this.getAmountX() * fadeTime), 0.5f + (this.getAmountY() * fadeTime));
	}

}
