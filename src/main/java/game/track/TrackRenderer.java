/*
 * Draws a looping pseudo-3D road each frame in two passes over the segments ahead of the camera.
 * The ShapeRenderer pass walks near to far. It accumulates left and right curve offsets into each
 * segment's rails, projects both segment ends, and fills ground, verges, rails, borders, lines and
 * centre dashes, recording each segment's clipY. The Batch pass then walks far to near and draws
 * traffic cars, the player car, roadside sprites and repeated side objects, cropped by that clipY,
 * so it must come second. Segments sit in an IntMap keyed 0 to visibleCount - 1, and every lookup
 * wraps into that range.
 */
package game.track;

import app.event.EventBus;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import app.util.EnumHelpers;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.IntMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

import app.game.AppState;
import game.GameApp;
import app.game.PlayerCar;

import game.scene.ProjectedPoint;
import game.scene.TrailSegment;

import game.npc.TrafficCar;

import com.badlogic.gdx.math.Interpolation;
import app.cache.SpriteNode;
import math.MathUtil;




public final class TrackRenderer {
    // Constants for viewport calculations
    public static final float COT_HALF_FOV = (float) (1.0 / Math.tan(Math.toRadians(50.0F)));
    /**
     * About 950 * 0.839 ≈ 797. render adds it to the camera index to find the segment where the
     * player car is drawn and whose ground height sets the camera height.
     */
    public static final float VIEW_DISTANCE = 950.0F * COT_HALF_FOV;
    /**
     * Keyed by loop position 0 to visibleCount - 1. getSegment needs every key in that range
     * filled, since IntMap.get gives null for a missing key.
     */
    public final IntMap<TrackSegment> segments;
    public final ShapeRenderer shapeRenderer;
    public final Batch batch;
    public final EventBus eventBus;
    public final Interpolation fadeCurve;
    public int firstIndex;
    public int lastIndex;
    public int visibleCount;
    public int scrollStart;
    /**
     * Per-rail running sums, index 0 for the left rail and 1 for the right. render resets them
     * each frame. headOffset holds the accumulated horizontal shift and tailOffset its per-segment
     * slope.
     */
    public final float[] headOffset;
    public final float[] tailOffset;

    /**
     * visibleCount starts at 0 and getSegment takes it as a modulus, so it must be set above zero
     * and the segments filled before render is called.
     */
    public TrackRenderer(ShapeRenderer shapeRenderer, Batch batch, EventBus eventBus) {
        this.segments = new IntMap<>(30000);
        this.firstIndex = -1;
        this.lastIndex = -1;
        this.visibleCount = 0;
        this.scrollStart = 0;
        this.headOffset = new float[2];
        this.tailOffset = new float[2];
        // PowIn(100) raises its input to the 100th power, keeping road alpha near 1 until the last
        // segments. Fade 0.5 gives about 1e-30 (alpha ≈ 1), while fade 0.99 gives about 0.37
        // (alpha 0.63).
        this.fadeCurve = new Interpolation.PowIn(100);
        this.shapeRenderer = shapeRenderer;
        this.batch = batch;
        this.eventBus = eventBus;
    }

    public final void render(final PlayerCar car, int currentIndex) {
        float currentPos = currentIndex;
        float carPosition = (currentIndex + VIEW_DISTANCE);
        TrackSegment carSeg = segmentAt(Math.round(carPosition));
        TrackSegment cameraSeg = segmentAt(currentIndex);
        // Fraction of the camera's 200-unit block already passed; for example, currentIndex 1050
        // gives 50 / 200 = 0.25.
        float progress = currentIndex % 200 / 200.0F;
        headOffset[0] = 0.0F;
        headOffset[1] = 0.0F;
        // The slope sums start negative by the share of the camera segment already passed, so the
        // curve shifts gradually as the camera moves through a segment.
        tailOffset[0] = -(cameraSeg.leftRail.progressionOnTrail * progress);
        tailOffset[1] = -(cameraSeg.rightRail.progressionOnTrail * progress);
        // Blending is needed for the alpha fade applied to far segments.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        // screen y up to which the road is already drawn; segments hidden behind it are skipped
        float drawnTop = 0.0F;
        // Near to far: segment n lies n places after the camera segment, and getSegment wraps it
        // past the end of the loop.
        for (int n = 0; n < Math.min(AppState.segmentCount, visibleCount); ++n) {
            TrackSegment targetSeg = getSegment(cameraSeg.index + n);
            // Stored for the sprite pass, which crops cars and side sprites below this screen y
            // so they stay hidden behind nearer road.
            targetSeg.clipY = drawnTop;
            TrailSegment leftRail = targetSeg.leftRail;
            // Second-order sum: the slope grows by each segment's progressionOnTrail, and the
            // shift grows by the slope. With progress 0 and progressionOnTrail 2 everywhere, the
            // first segment gets offsetX 0 and offsetY 2, the second 2 and 4, the third 6 and 6.
            headOffset[0] = (headOffset[0] + tailOffset[0]);
            float leftSlope = (tailOffset[0] += leftRail.progressionOnTrail);
            leftRail.offsetX = headOffset[0];
            leftRail.offsetY = leftSlope;
            TrailSegment rightRail = targetSeg.rightRail;
            // Same accumulation for the right rail, kept apart so the two rails can curve
            // differently.
            headOffset[1] = (headOffset[1] + tailOffset[1]);
            float rightSlope = (tailOffset[1] += rightRail.progressionOnTrail);
            rightRail.offsetX = headOffset[1];
            rightRail.offsetY = rightSlope;
            float scrollOffset = getScrollOffset();
            // Camera height comes from the segment VIEW_DISTANCE ahead, interpolated by how far
            // carPosition is into its 200-unit block.
            float groundY = MathUtil.lerp(carSeg.near.worldY, carSeg.far.worldY, carPosition % TrackSegment.LENGTH / TrackSegment.LENGTH);
            // segments that wrapped around lie one full loop further ahead
            boolean wrapped = targetSeg.index < cameraSeg.index;
            ProjectedPoint near = targetSeg.near;
            float nearCameraX = car.playerX * 2000.0F;
            float cameraY = groundY + 950.0F;
            // For a wrapped segment, the camera z moves back by one loop length. With visibleCount
            // 100 that is 100 * LENGTH, so segment 3 seen from segment 98 projects beyond segment
            // 99.
            float nearZ = currentPos - (wrapped ? scrollOffset : 0.0F);
            float scale = COT_HALF_FOV;
            targetSeg.project(near, nearCameraX, cameraY, nearZ, scale);
            ProjectedPoint far = targetSeg.far;
            float farCameraX = car.playerX * 2000.0F;
            // Zeroing scrollOffset for unwrapped segments gives the far end the same camera z as
            // the near end.
            if (!wrapped) {
                scrollOffset = 0.0F;
            }
            targetSeg.project(far, farCameraX, cameraY, currentPos - scrollOffset, scale);
            float farY = far.screenY;
            // Skips a segment whose far edge is not above its near edge, or whose far edge lies
            // below road already drawn. A skipped segment leaves drawnTop unchanged.
            if (!(farY <= near.screenY) && !(farY < drawnTop)) {
                // ShapeRenderer.getColor returns the renderer's own Color, so after the next call
                // baseColor.a holds the fade alpha that the fills below reuse.
                Color baseColor = shapeRenderer.getColor();
                float fade = (float) n / AppState.segmentCount;
                shapeRenderer.setColor(baseColor.r, baseColor.g, baseColor.b, 1.0F - fadeCurve.apply(fade));
                Color ground = targetSeg.groundColor;
                float groundDim = targetSeg.dim;
                // Dividing by dim darkens the segment; for example, dim 2 halves each channel.
                shapeRenderer.setColor(ground.r / groundDim, ground.g / groundDim, ground.b / groundDim, baseColor.a);
                shapeRenderer.rect(0.0F, far.screenY, Gdx.graphics.getWidth(), near.screenY - far.screenY);
                ColorScheme colors = targetSeg.colors;
                Color rightSide = colors.rightSideColor;
                float rightDim = targetSeg.dim;
                shapeRenderer.setColor(rightSide.r / rightDim, rightSide.g / rightDim, rightSide.b / rightDim, baseColor.a);
                ProjectedPoint rightEnd = targetSeg.rightRail.endPoint;
                // The right verge starts at the outer edge of the right rail's far end (screenX +
                // screenW, clamped at 0) and runs past the screen edge. The left verge mirrors it
                // from x 0 to screenX - screenW.
                shapeRenderer.rect(Math.max(0.0F, rightEnd.screenX + rightEnd.screenW), far.screenY, Gdx.graphics.getWidth(), near.screenY - far.screenY);
                Color leftSide = colors.leftSideColor;
                float leftDim = targetSeg.dim;
                shapeRenderer.setColor(leftSide.r / leftDim, leftSide.g / leftDim, leftSide.b / leftDim, baseColor.a);
                float top = far.screenY;
                ProjectedPoint leftEnd = targetSeg.leftRail.endPoint;
                shapeRenderer.rect(0.0F, top, leftEnd.screenX - leftEnd.screenW, near.screenY - top);
                targetSeg.leftRail.draw(shapeRenderer);
                targetSeg.rightRail.draw(shapeRenderer);

                // road borders outside both rails
                TrailSegment leftEdge = targetSeg.leftRail;
                ProjectedPoint leftNear = leftEdge.startPoint;
                float leftNearX = leftNear.screenX;
                float leftNearY = leftNear.screenY;
                float leftNearW = leftNear.screenW;
                ProjectedPoint leftFar = leftEdge.endPoint;
                float leftFarX = leftFar.screenX;
                float leftFarY = leftFar.screenY;
                float leftFarW = leftFar.screenW;
                // Each border is half the rail's screen width at that end, so it narrows with
                // distance; a near width of 40 gives a 20-pixel border.
                float nearBorder = leftNearW / 2.0F;
                float farBorder = leftFarW / 2.0F;
                TrailSegment rightEdge = targetSeg.rightRail;
                ProjectedPoint rightNear = rightEdge.startPoint;
                float rightNearX = rightNear.screenX;
                float rightNearY = rightNear.screenY;
                float rightNearW = rightNear.screenW;
                ProjectedPoint rightFar = rightEdge.endPoint;
                float rightFarX = rightFar.screenX;
                float rightFarY = rightFar.screenY;
                float rightFarW = rightFar.screenW;
                float leftNearEdge = leftNearX - leftNearW;
                float leftFarEdge = leftFarX - leftFarW;
                targetSeg.drawQuad(shapeRenderer, leftNearEdge - nearBorder, leftNearY, leftNearEdge, leftNearY, leftFarEdge, leftFarY, leftFarEdge - farBorder, leftFarY, colors.leftBorderColor);
                float rightNearEdge = rightNearX + rightNearW;
                float rightFarEdge = rightFarX + rightFarW;
                targetSeg.drawQuad(shapeRenderer, rightNearEdge + nearBorder, rightNearY, rightNearEdge, rightNearY, rightFarEdge, rightFarY, rightFarEdge + farBorder, rightFarY, colors.rightBorderColor);

                TrailSegment outerLeft = targetSeg.leftRail;
                TrailSegment outerRight = targetSeg.rightRail;
                ProjectedPoint outerLeftFar = outerLeft.endPoint;
                // Chooses the rail style from the far ends' world x. If the right rail's far end
                // lies less than 4000 units right of the left one, thin lines go along both outer
                // edges; otherwise drawRail draws each rail. For example, far x 0 and 3000 give
                // 2000 > 1000, so lines.
                if (outerLeftFar.worldX + 2000.0F > outerRight.endPoint.worldX - 2000.0F) {
                    ProjectedPoint outerLeftNear = outerLeft.startPoint;
                    float lnx = outerLeftNear.screenX;
                    float lny = outerLeftNear.screenY;
                    float lnw = outerLeftNear.screenW;
                    float lfx = outerLeftFar.screenX;
                    float lfy = outerLeftFar.screenY;
                    float lfw = outerLeftFar.screenW;
                    // Math.max(32, 6) is 32, so each line is 1/32 of the rail's screen width at
                    // that end.
                    float nearThickness = lnw / Math.max(32.0F, 6.0F);
                    float farThickness = lfw / Math.max(32.0F, 6.0F);
                    TrailSegment innerRight = targetSeg.rightRail;
                    ProjectedPoint innerRightNear = innerRight.startPoint;
                    float rnx = innerRightNear.screenX;
                    float rny = innerRightNear.screenY;
                    float rnw = innerRightNear.screenW;
                    ProjectedPoint innerRightFar = innerRight.endPoint;
                    float rfx = innerRightFar.screenX;
                    float rfy = innerRightFar.screenY;
                    float rfw = innerRightFar.screenW;
                    float leftNearLine = lnx - lnw;
                    float leftFarLine = lfx - lfw;
                    targetSeg.drawQuad(shapeRenderer, leftNearLine - nearThickness, lny, leftNearLine, lny, leftFarLine, lfy, leftFarLine - farThickness, lfy, targetSeg.leftRail.lineColor);
                    float rightNearLine = rnx + rnw;
                    float rightFarLine = rfx + rfw;
                    targetSeg.drawQuad(shapeRenderer, rightNearLine + nearThickness, rny, rightNearLine, rny, rightFarLine, rfy, rightFarLine + farThickness, rfy, targetSeg.rightRail.lineColor);
                } else {
                    targetSeg.drawRail(shapeRenderer, outerLeft);
                    targetSeg.drawRail(shapeRenderer, targetSeg.rightRail);
                }

                TrailSegment markLeft = targetSeg.leftRail;
                TrailSegment markRight = targetSeg.rightRail;
                ProjectedPoint markLeftFar = markLeft.endPoint;
                // Same closeness test as above: close rails get lane dashes across the joined
                // road, and other rails get drawRailDetail.
                if (markLeftFar.worldX + 2000.0F > markRight.endPoint.worldX - 2000.0F) {
                    ProjectedPoint markLeftNear = markLeft.startPoint;
                    float startX = markLeftNear.screenX;
                    float startY = markLeftNear.screenY;
                    float startW = markLeftNear.screenW;
                    float endX = markLeftFar.screenX;
                    float endY = markLeftFar.screenY;
                    float endW = markLeftFar.screenW;
                    ProjectedPoint markRightNear = markRight.startPoint;
                    float rightX = markRightNear.screenX;
                    float rightW = markRightNear.screenW;
                    if (markLeft.colors.showCenter && markLeft.highlighted) {
                        // Each dash is 1/18 of the rail's screen width wide, with dashes 2/3 of
                        // that width apart. The first dash sits one spacing in from the left
                        // rail's outer edge.
                        float nearDashWidth = startW / 18.0F;
                        float farDashWidth = endW / 18.0F;
                        float nearSpacing = startW * 2.0F / 3.0F;
                        float farSpacing = endW * 2.0F / 3.0F;
                        float firstX = startX - startW;
                        float dashNearX = firstX + nearSpacing;
                        float dashFarX = endX - endW + farSpacing;
                        // Number of spacings that fit between the two rails' outer edges at the
                        // near end.
                        float dashCount = (rightX + rightW - firstX) / nearSpacing;
                        // rounds to the nearest whole number, offset to stay positive
                        int roundedCount = (int) (dashCount + 16384.5);
                        // Draws only when that span is within 0.2 of a whole number of spacings.
                        // For example, startW 30 gives spacing 20. A span of 100 gives dashCount 5
                        // and roundedCount 16389, so 4 dashes are drawn at 20, 40, 60 and 80
                        // pixels in, the dividers of 5 lanes. A span of 90 gives 4.5, so no
                        // dashes.
                        if (Math.abs(dashCount - (roundedCount - 16384)) <= 0.2F) {
                            for (int dash = 0; dash < roundedCount - 16385; dash++) {
                                float halfNear = nearDashWidth / 2.0F;
                                float halfFar = farDashWidth / 2.0F;
                                targetSeg.drawQuad(shapeRenderer, dashNearX - halfNear, startY, dashNearX + halfNear, startY, dashFarX + halfFar, endY, dashFarX - halfFar, endY, targetSeg.leftRail.colors.textColor);
                                dashNearX += nearSpacing;
                                dashFarX += farSpacing;
                            }
                        }
                    }
                } else {
                    targetSeg.drawRailDetail(shapeRenderer, markLeft);
                    targetSeg.drawRailDetail(shapeRenderer, targetSeg.rightRail);
                }
                // Only drawn segments move drawnTop, and it takes their near edge, not their far
                // one.
                drawnTop = near.screenY;
            }
        }
        // end() flushes the shapes before the batch begins, so every sprite lands on top of the
        // road.
        shapeRenderer.end();

        batch.begin();
        // sprites are drawn back to front
        for (int n = Math.min(AppState.segmentCount, visibleCount) - 1; n > 0; n--) {
            batch.setColor(1.0F, 1.0F, 1.0F, 1.0F - Interpolation.smooth.apply((float) n / AppState.segmentCount));
            TrackSegment targetSeg = getSegment(cameraSeg.index + n);
            if (targetSeg.cars != null) {
                for (int k = 0; k < targetSeg.cars.size; k++) {
                    TrafficCar npc = targetSeg.cars.get(k);
                    TrailSegment rail = npc.rail;
                    // Fraction of the car's 200-unit block already passed. For example, position
                    // 450 gives 0.25.
                    float t = npc.position % TrackSegment.LENGTH / TrackSegment.LENGTH;
                    float railNearScale = rail.startPoint.screenScale;
                    ProjectedPoint railFar = rail.endPoint;
                    // Scale, x and y are interpolated between the rail's projected ends by t, so a
                    // car moves smoothly within its segment.
                    float npcScale = MathUtil.lerp(railNearScale, railFar.screenScale, t);
                    ProjectedPoint railNear = rail.startPoint;
                    float railX = MathUtil.lerp(railNear.screenX, railFar.screenX, t);
                    // Lane offset from the rail, scaled by distance in the same way as the car's
                    // size.
                    float centerX = npc.laneX * 4000.0F * 960.0F / 2.0F * npcScale + railX;
                    float npcY = MathUtil.lerp(railNear.screenY, railFar.screenY, t);
                    npc.resetAnimation();
                    float npcWidth = 320.0F * npcScale * 900.00006F;
                    float npcHeight = npc.getSpriteHeight() * npcScale * 900.00006F;
                    float npcLeft = centerX - npcWidth / 2.0F;
                    // Share of the car's height above its segment's clipY, clamped to 0..1. For
                    // example, npcY 100, height 50 and clipY 120 give 0.6.
                    float visible = MathUtil.clamp(Math.max(0.0F, npcY + npcHeight - npc.segment.clipY) / npcHeight, 0.0F, 1.0F);
                    // This one texture is used in every branch below, so each region the car uses
                    // must lie on its front region's texture.
                    Texture texture = npc.getFrontRegion().getTexture();
                    // Cars younger than 15 that are not consumed pick one of the front or back
                    // regions. All others use npc.getFrontRegion().
                    if (npc.age < 15 && !npc.consumed) {
                        TextureRegion front = npc.getSideRegion();
                        TextureRegion back = npc.getRegion();
                        float frontV2 = front.getV2();
                        float frontV = front.getV();
                        // The V span shrinks by visible. Passing v + croppedV as v and v as v2
                        // maps the top share of the region upright onto a quad of height visible *
                        // npcHeight, cutting off the hidden bottom.
                        float croppedV = (frontV2 - frontV) * visible;
                        if (npc.facingLeft) {
                            batch.draw(texture, npcLeft, EnumHelpers.interpolate(1.0F, visible, npcHeight, npcY), npcWidth, visible * npcHeight, front.getU(), croppedV + frontV, front.getU2(), frontV);
                        } else if (npc.isMirrored()) {
                            float y = EnumHelpers.interpolate(1.0F, visible, npcHeight, npcY);
                            float u2 = front.getU2();
                            float v = front.getV();
                            // Passing u2 before u flips the region horizontally.
                            batch.draw(texture, npcLeft, y, npcWidth, visible * npcHeight, u2, croppedV + v, front.getU(), v);
                        } else {
                            float y = EnumHelpers.interpolate(1.0F, visible, npcHeight, npcY);
                            float u = back.getU();
                            float v = back.getV();
                            // Neither facing left nor mirrored: the back region is drawn
                            // unflipped.
                            batch.draw(texture, npcLeft, y, npcWidth, visible * npcHeight, u, croppedV + v, back.getU2(), v);
                        }
                    } else {
                        TextureRegion region = npc.getFrontRegion();
                        float v2 = region.getV2();
                        float v = region.getV();
                        batch.draw(texture, npcLeft, EnumHelpers.interpolate(1.0F, visible, npcHeight, npcY), npcWidth, visible * npcHeight, region.getU(), (v2 - v) * visible + v, region.getU2(), v);
                    }
                }
            }
            // The player car is drawn while its own segment is visited, so farther sprites go
            // under it and nearer ones over it.
            if (targetSeg == carSeg) {
                float previousTime = car.stateTime;
                // stateTime advances by the frame delta here, once per frame while carSeg is among
                // the walked segments.
                float stateTime = car.stateTime = Gdx.graphics.getDeltaTime() + previousTime;
                if (!car.hidden) {
                    if (!car.crashing) {
                        // Shake grows with throttle: shake is in [0, 2.5 * throttle) and shakeY in
                        // [-shake, shake). Throttle 0 keeps the car still.
                        float shake = MathUtil.random.nextFloat() * 2.5F * car.throttle;
                        float shakeY = (MathUtil.random.nextFloat() * 2.0F + -1.0F) * shake;
                        // In the air, the normal and look-back frames become their uphill
                        // versions, and currentFrame keeps the swap.
                        if (!car.onGround) {
                            if (car.currentFrame == car.normalFrame) {
                                car.currentFrame = car.uphillFrame;
                            }
                            if (car.currentFrame == car.lookbackFrame) {
                                car.currentFrame = car.uphillLookbackFrame;
                            }
                        }
                        TextureRegion frame = car.currentFrame;
                        // The player sprite is centred on x 480, sits at y 10 plus shake, and is
                        // 170 high.
                        float playerX = 480.0F - car.width() / 2;
                        float playerY = 10.0F + shakeY;
                        float playerWidth = car.width();
                        float playerHeight = 170;
                        batch.draw(frame, playerX, playerY, playerWidth, playerHeight);
                        if (car.brakeHeld) {
                            batch.draw(car.brakesFrame, 480.0F - car.width() / 2, playerY, car.width(), playerHeight);
                        }
                        if (car.throttle > 0.0F) {
                            float effectTime = car.speedRatio;
                            Animation<TextureRegion> effect = car.fullAnim;
                            int lastFrame = effect.getKeyFrames().length - 1;
                            ObjectMap glow = car.keyframes;
                            Animation<TextureRegion> loop = car.turnAnim;
                            Color previousColor = batch.getColor();
                            // Past the end of fullAnim, the turnAnim branch runs. With 8 key
                            // frames, lastFrame is 7, so the switch comes once speedRatio reaches
                            // 1.0, since (int) (1.0 / 0.125) = 8.
                            if (lastFrame < (int) (effectTime / 0.125F)) {
                                boolean tinted = car.hasRandomBumps;
                                if (tinted || car.bumpActive) {
                                    if (tinted) {
                                        batch.setColor(Color.OLIVE);
                                    }
                                    batch.draw(loop.getKeyFrame(car.stateTime), 480.0F - car.width() / 2, playerY + 5.0F, car.width(), 32.0F);
                                    // keyframes maps each animation frame to a matching overlay
                                    // region, drawn at the same place.
                                    batch.draw((TextureRegion) glow.get(loop.getKeyFrame(car.stateTime)), 480.0F - car.width() / 2, 15.0F, car.width(), 32.0F);
                                    batch.setColor(previousColor);
                                }
                            } else {
                                batch.draw(effect.getKeyFrame(car.speedRatio), 480.0F - car.width() / 2, 15.0F, car.width(), 32.0F);
                                batch.draw((TextureRegion) glow.get(effect.getKeyFrame(car.speedRatio)), 480.0F - car.width() / 2, 15.0F, car.width(), 32.0F);
                                float lastEffectTime = car.speedRatio;
                                // speedRatio advances only while fullAnim is still shown, so once
                                // past its end it stays fixed and the branch above keeps being
                                // chosen.
                                car.speedRatio = Gdx.graphics.getDeltaTime() + lastEffectTime;
                            }
                            // Without random bumps, throttle draws turnAnim tinted olive, in
                            // halves. frontVisible fills the half left of x 480 with the frame's
                            // left half and its mirrored right half. sideVisible fills the half
                            // right of 480 with the mirrored left half and the right half.
                            if (car.throttle > 0.0F && !car.hasRandomBumps) {
                                batch.setColor(Color.OLIVE);
                                if (car.frontVisible) {
                                    TextureRegion loopFrame = loop.getKeyFrame(car.stateTime);
                                    Texture loopTexture = loopFrame.getTexture();
                                    float halfX = 480.0F - car.width() / 2;
                                    float halfWidth = car.width() / 2;
                                    float u = loopFrame.getU();
                                    float v2 = loopFrame.getV2();
                                    float u2 = loopFrame.getU2();
                                    batch.draw(loopTexture, halfX, 15.0F, halfWidth, 32.0F, u, v2, u2 - (u2 - u) / 2.0F, loopFrame.getV());
                                    Texture secondTexture = loopFrame.getTexture();
                                    float secondX = 480.0F - car.width() / 2;
                                    float secondWidth = car.width() / 2;
                                    float secondU2 = loopFrame.getU2();
                                    float secondV2 = loopFrame.getV2();
                                    float secondU = loopFrame.getU();
                                    batch.draw(secondTexture, secondX, 15.0F, secondWidth, 32.0F, secondU2, secondV2, (secondU2 - secondU) / 2.0F + secondU, loopFrame.getV());
                                }
                                if (car.sideVisible) {
                                    TextureRegion loopFrame = loop.getKeyFrame(car.stateTime);
                                    Texture loopTexture = loopFrame.getTexture();
                                    float halfWidth = car.width() / 2;
                                    float u2 = loopFrame.getU2();
                                    float u = loopFrame.getU();
                                    batch.draw(loopTexture, 480.0F, 15.0F, halfWidth, 32.0F, u2 - (u2 - u) / 2.0F, loopFrame.getV2(), u, loopFrame.getV());
                                    Texture secondTexture = loopFrame.getTexture();
                                    float secondWidth = car.width() / 2;
                                    float secondU = loopFrame.getU();
                                    float secondU2 = loopFrame.getU2();
                                    batch.draw(secondTexture, 480.0F, 15.0F, secondWidth, 32.0F, (secondU2 - secondU) / 2.0F + secondU, loopFrame.getV2(), secondU2, loopFrame.getV());
                                }
                                batch.setColor(previousColor);
                            }
                        }
                    } else {
                        // While crashing, currentFrame follows sideAnim at the updated stateTime,
                        // and shake, brake and throttle effects are skipped.
                        batch.draw(car.currentFrame = car.sideAnim.getKeyFrame(stateTime), 480.0F - car.width() / 2, 10.0F, car.width(), 170);
                    }
                }
            }
            // Roadside sprites are anchored at the rail's near end and cropped by the segment's
            // clipY. The flag is true on the left side and false on the right.
            SpriteNode leftSprite = targetSeg.leftSprite;
            if (leftSprite != null) {
                TrailSegment rail = targetSeg.leftRail;
                ProjectedPoint railNear = rail.startPoint;
                float spriteScale = railNear.screenScale;
                float railX = railNear.screenX;
                // Fixed lateral offset of 2685.6 world units to the left of the rail, projected
                // the same way as a car lane.
                float sideOffset = -2685.6F * spriteScale * 960.0F / 2.0F;
                float baseY = railNear.screenY;
                leftSprite.draw(batch, spriteScale, railX + sideOffset, baseY, targetSeg.clipY, true);
                if (GameApp.debugHitboxes) {
                    float spriteHeight = leftSprite.getLength() * spriteScale * 900.00006F;
                    // The hitbox is drawn only when the sprite is wholly above clipY, using the
                    // same visible share as for cars, reaching 1.
                    if (MathUtil.clamp(Math.max(0.0F, baseY + spriteHeight - targetSeg.clipY) / spriteHeight, 0.0F, 1.0F) >= 1.0F) {
                        float spriteWidth = leftSprite.getSpacing() * 4000.0F * spriteScale * 960.0F / 2.0F;
                        float spriteX = rail.startPoint.screenX + sideOffset;
                        TextureAtlas.AtlasRegion hitbox = GameApp.findRegion("hitbox");
                        float max = Math.max(spriteWidth, 10.0F);
                        batch.draw(hitbox, spriteX - spriteWidth / 2.0F, baseY, max, spriteScale * 10.0F * 900.00006F);
                    }
                }
            }
            SpriteNode rightSprite = targetSeg.rightSprite;
            if (rightSprite != null) {
                TrailSegment rail = targetSeg.rightRail;
                ProjectedPoint railNear = rail.startPoint;
                float spriteScale = railNear.screenScale;
                float railX = railNear.screenX;
                float sideOffset = 2685.6F * spriteScale * 960.0F / 2.0F;
                float baseY = railNear.screenY;
                rightSprite.draw(batch, spriteScale, railX + sideOffset, baseY, targetSeg.clipY, false);
                if (GameApp.debugHitboxes) {
                    float spriteHeight = rightSprite.getLength() * spriteScale * 900.00006F;
                    if (MathUtil.clamp(Math.max(0.0F, baseY + spriteHeight - targetSeg.clipY) / spriteHeight, 0.0F, 1.0F) >= 1.0F) {
                        float spriteWidth = rightSprite.getSpacing() * 4000.0F * spriteScale * 960.0F / 2.0F;
                        float spriteX = rail.startPoint.screenX + sideOffset;
                        TextureAtlas.AtlasRegion hitbox = GameApp.findRegion("hitbox");
                        float max = Math.max(spriteWidth, 10.0F);
                        batch.draw(hitbox, spriteX - spriteWidth / 2.0F, baseY, max, spriteScale * 10.0F * 900.00006F);
                    }
                }
            }
            if (AppState.repeatSideObjects) {
                SpriteNode leftRepeat = targetSeg.leftRepeat;
                int segmentIndex = targetSeg.index;
                if (leftRepeat != null) {
                    TrailSegment rail = targetSeg.leftRail;
                    ProjectedPoint railNear = rail.startPoint;
                    float spriteScale = railNear.screenScale;
                    // Skips far segments, where spriteScale * 900.00006 is 0.015 or less.
                    if (spriteScale * 900.00006F > 0.015F) {
                        float baseY = railNear.screenY;
                        float spacing = leftRepeat.getThickness() / 4000.0F;
                        float step = leftRepeat.getAlignment().width() * spacing;
                        // Even and odd segments start at slots 2 and 3, staggering the copies of
                        // neighbouring segments.
                        int slot = segmentIndex % 2 == 0 ? 2 : 3;
                        float spriteX;
                        // repeat outwards until the sprite leaves the left edge of the screen
                        do {
                            float slotPos = slot;
                            float distance = step * slotPos + 0.6714F;
                            // Each copy sits step * slot + 0.6714 units of 4000 left of the rail,
                            // projected with the same 4000 * 480 factor as car lanes.
                            spriteX = -(distance * 4000.0F) * spriteScale * 480.0F + rail.startPoint.screenX;
                            leftRepeat.draw(batch, spriteScale, spriteX, baseY, targetSeg.clipY, true);
                            // repeatStep is added and truncated to int. The do-while draws at
                            // least one copy, even when the first already lies off screen.
                            slot = (int) (slotPos + targetSeg.repeatStep);
                        } while (spriteX > 0.0F);
                    }
                }
                SpriteNode rightRepeat = targetSeg.rightRepeat;
                if (rightRepeat != null) {
                    TrailSegment rail = targetSeg.rightRail;
                    ProjectedPoint railNear = rail.startPoint;
                    float spriteScale = railNear.screenScale;
                    if (900.00006F * spriteScale > 0.015F) {
                        float baseY = railNear.screenY;
                        float spacing = rightRepeat.getThickness() / 4000.0F;
                        float step = rightRepeat.getAlignment().width() * spacing;
                        int slot = segmentIndex % 2 == 0 ? 2 : 3;
                        float spriteX;
                        // repeat outwards until the sprite leaves the right edge of the screen
                        do {
                            float slotPos = slot;
                            // Mirrors the left loop with base 1.0071, stepping right until x
                            // reaches 960.
                            float distance = step * slotPos + 1.0071F;
                            spriteX = distance * 4000.0F * spriteScale * 480.0F + rail.startPoint.screenX;
                            rightRepeat.draw(batch, spriteScale, spriteX, baseY, targetSeg.clipY, false);
                            slot = (int) (slotPos + targetSeg.repeatStep);
                        } while (spriteX < 960.0F);
                    }
                }
            }
        }
        // Clears the tint left by the fade before end().
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        batch.end();
    }

    /**
     * Maps a world position to a segment. Integer division gives the block (1050 / 200 = 5 when
     * LENGTH is 200), which then passes through MathUtil.wrapIndex and getSegment's own wrap.
     */
    public final TrackSegment segmentAt(int index) {
        int blockIndex = index / TrackSegment.LENGTH;
        int segmentIndex = MathUtil.wrapIndex(
                blockIndex
        );
        return getSegment(
                segmentIndex
        );
    }

    public final TrackSegment getSegment(int index) {
        // The double modulo keeps negative indexes in range: -1 with visibleCount 100 gives ((-1 %
        // 100) + 100) % 100 = 99. visibleCount 0 throws ArithmeticException.
        return segments.get(((index % visibleCount) + visibleCount) % visibleCount);
    }

    /**
     * Length of one full loop in world units. render subtracts it from the camera z for segments
     * that wrapped.
     */
    public final int getScrollOffset() {
        return visibleCount * TrackSegment.LENGTH;
    }
}
