/*
 * Used as a callback over the route points: for each point it places a "routeNeg" image centred on
 * that point inside the owning StageMap.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import game.GameApp;

import com.badlogic.gdx.math.Vector2;

import java.util.function.Consumer;

public final class RouteNegAdder implements Consumer<Vector2> {
	public RouteNegAdder(StageMap s) {
		this.stage = s;
	}

	@Override
	public void accept(Vector2 ptr) {
		Group stage = this.stage;
			
		Actor routeNeg = new Image(GameApp.findRegion("routeNeg"));
		// Align.center makes the point the image's centre rather than its lower-left corner.
		routeNeg.setPosition(ptr.x, ptr.y, Align.center);
		stage.addActor(routeNeg);
	}

	public final StageMap stage;
}
