// Stand-in for gdx-controllers' Android gamepad manager (com.badlogic.gdx.controllers.android.AndroidControllers
// of gdx-controllers-android, which no registry here serves). gdx-controllers-core's Controllers creates it by
// that name on Android. It keeps the connected gamepads and calls the listeners as a manager does:
// connected, buttonDown/buttonUp. No gamepad is connected until the host stand-in (stubs/host) connects one
// with connect(name) and presses its buttons with press/release; its sticks stay centred.
package com.badlogic.gdx.controllers.android;

import com.badlogic.gdx.controllers.AbstractControllerManager;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.ControllerMapping;
import com.badlogic.gdx.controllers.ControllerPowerLevel;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntSet;

public class AndroidControllers extends AbstractControllerManager {
	/** The manager the app made last (Controllers makes one per application). */
	public static AndroidControllers instance;

	private final Array<ControllerListener> listeners = new Array<>();

	public AndroidControllers() {
		listeners.add(new ManageCurrentControllerListener());
		instance = this;
	}

	/** Connects a gamepad and tells the listeners. */
	public Pad connect(String name) {
		Pad pad = new Pad(name, controllers.size);
		controllers.add(pad);
		for (ControllerListener l : listeners.toArray(ControllerListener.class)) l.connected(pad);
		return pad;
	}

	@Override
	public void addListener(ControllerListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(ControllerListener listener) {
		listeners.removeValue(listener, true);
	}

	@Override
	public Array<ControllerListener> getListeners() {
		return listeners;
	}

	@Override
	public void clearListeners() {
		listeners.clear();
		listeners.add(new ManageCurrentControllerListener());
	}

	/** A gamepad: its buttons are Android key codes (KeyEvent.KEYCODE_BUTTON_A = 96, ...). */
	public class Pad implements Controller {
		private final String name;
		private final String id;
		private final IntSet held = new IntSet();
		private final Array<ControllerListener> listeners = new Array<>();
		private int playerIndex = PLAYER_IDX_UNSET;

		Pad(String name, int index) {
			this.name = name;
			this.id = "pad-" + index;
		}

		/** The button goes down: the pad's own listeners first, then the manager's. */
		public void press(int button) {
			if (!held.add(button)) return;
			for (ControllerListener l : listeners.toArray(ControllerListener.class)) if (l.buttonDown(this, button)) return;
			for (ControllerListener l : AndroidControllers.this.listeners.toArray(ControllerListener.class)) if (l.buttonDown(this, button)) return;
		}

		public void release(int button) {
			if (!held.remove(button)) return;
			for (ControllerListener l : listeners.toArray(ControllerListener.class)) if (l.buttonUp(this, button)) return;
			for (ControllerListener l : AndroidControllers.this.listeners.toArray(ControllerListener.class)) if (l.buttonUp(this, button)) return;
		}

		@Override public boolean getButton(int buttonCode) { return held.contains(buttonCode); }
		/**
		 * Every axis reads 0, so sticks and triggers stay centred; gdx-controllers-android reports
		 * the pad's real motion values.
		 */
		@Override public float getAxis(int axisCode) { return 0; }
		@Override public String getName() { return name; }
		@Override public String getUniqueId() { return id; }
		@Override public int getMinButtonIndex() { return 0; }
		@Override public int getMaxButtonIndex() { return 300; }
		@Override public int getAxisCount() { return 8; }
		/**
		 * Always true, since this manager has no disconnect; a gdx-controllers-android pad turns
		 * false once it is removed.
		 */
		@Override public boolean isConnected() { return true; }
		/**
		 * Vibration is never supported here and the start and cancel calls do nothing, unlike
		 * gdx-controllers-android, whose pads vibrate when the device has a vibrator.
		 */
		@Override public boolean canVibrate() { return false; }
		@Override public boolean isVibrating() { return false; }
		@Override public void startVibration(int duration, float strength) { }
		@Override public void cancelVibration() { }
		@Override public boolean supportsPlayerIndex() { return false; }
		@Override public int getPlayerIndex() { return playerIndex; }
		@Override public void setPlayerIndex(int index) { playerIndex = index; }
		@Override public ControllerMapping getMapping() { return Mapping.INSTANCE; }
		@Override public ControllerPowerLevel getPowerLevel() { return ControllerPowerLevel.POWER_UNKNOWN; }
		@Override public void addListener(ControllerListener listener) { listeners.add(listener); }
		@Override public void removeListener(ControllerListener listener) { listeners.removeValue(listener, true); }
	}

	/** Android's standard gamepad layout: buttons are KeyEvent key codes, axes are MotionEvent axes. */
	static class Mapping extends ControllerMapping {
		static final Mapping INSTANCE = new Mapping();

		Mapping() {
			// axes: X, Y, Z, RZ; buttons: A B X Y BACK(4) START(108) L1 L2 R1 R2 DPAD up/down/left/right THUMBL THUMBR
			super(0, 1, 11, 14, 96, 97, 99, 100, 4, 108, 102, 104, 103, 105, 19, 20, 21, 22, 106, 107);
		}
	}
}
