package app.race;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import core.GameApp;

import geometry.Point;

import java.util.function.Consumer;

public final class RouteNegAdder implements Consumer<Point> {
	public RouteNegAdder(StageMap s) {
		this.stage = s;
	}

	@Override
	public void accept(Point ptr) {
		// Each route point gets its own routeNeg image, centred on that point inside the StageMap.
		Group stage = this.stage;
			
		Actor routeNeg = new Image(GameApp.getDrawable("routeNeg"));
		routeNeg.setPosition(ptr.x, ptr.y, Align.center);
		stage.addActor(routeNeg);
	}

	public final StageMap stage;
}
