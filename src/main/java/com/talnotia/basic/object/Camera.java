/*
 * Holds one global camera in static fields and moves its y position toward a destination on each
 * update. The speed it aims for grows with the remaining distance, clamped between the initial
 * idle speed and 510 per second, and the actual speed eases toward it so motion starts and stops
 * smoothly. Once the destination is reached and a one-second stop delay has run down, the camera
 * drifts toward smaller y at the idle speed, dragging the destination with it. Setting a new
 * destination restarts the delay; x is only stored and read back.
 */
package com.talnotia.basic.object;

public class Camera {
	public static final float ms_initial_idle_speed = 10;
	public static final float ms_max_add_idle_speed = 45;
	private static final float ms_camera_speed = 510;
	private static final float ms_max_scroll_stop_count = 1.f;
	private static float ms_posX = 0.f;
	private static float ms_posY = 0.f;
	private static float ms_dest_y = ms_posY;
	/**
	 * Starts at six times the initial idle speed, but reset sets it to the initial value.
	 */
	private static float ms_idle_speed = ms_initial_idle_speed * 6f;
	private static float ms_scroll_stop_count = ms_max_scroll_stop_count;

	static float ms_cur_camera_speed = 0.f;

	public static float pos_x() {
		return ms_posX;
	}

	public static float pos_y() {
		return ms_posY;
	}

	public static void reset() {
		ms_posX = 0;
		ms_posY = 0;
		ms_dest_y = ms_posY;
		ms_idle_speed = ms_initial_idle_speed;
		ms_scroll_stop_count = ms_max_scroll_stop_count;

		ms_cur_camera_speed = 0;
	}

	public static void set_idle_speed(float speed) {
		ms_idle_speed = speed;
	}

	public static void update(float elapsed_second) {

		// The sign of delta_y picks the branch: moving toward larger y, toward smaller y, or at
		// rest.
		float delta_y = ms_dest_y - ms_posY;

		float dest_camera_speed = 0;
		if (delta_y > 0) {

			// Target speed is 5.1 per unit of distance: 50 left gives 255, 200 gives 1020 capped
			// at 510, and 1 gives 5.1 raised to 10.
			dest_camera_speed = ms_camera_speed * delta_y / 100.f;

			if (dest_camera_speed > ms_camera_speed) {
				dest_camera_speed = ms_camera_speed;
			} else if (dest_camera_speed < ms_initial_idle_speed) {

				dest_camera_speed = ms_initial_idle_speed;
			}

			// Closes 5 times elapsed of the gap each frame, about 8% at 0.016 s; the clamp stops
			// overshoot once elapsed exceeds 0.2 s.
			if (ms_cur_camera_speed > dest_camera_speed) {
				ms_cur_camera_speed -= (ms_cur_camera_speed - dest_camera_speed) * 5.f * elapsed_second;

				if (ms_cur_camera_speed < dest_camera_speed) {
					ms_cur_camera_speed = dest_camera_speed;
				}
			} else if (ms_cur_camera_speed < dest_camera_speed) {
				ms_cur_camera_speed += (dest_camera_speed - ms_cur_camera_speed) * 5.f * elapsed_second;

				if (ms_cur_camera_speed > dest_camera_speed) {
					ms_cur_camera_speed = dest_camera_speed;
				}
			}

			float dy = ms_cur_camera_speed * elapsed_second;

			// If this frame's step would pass the destination, snap to it instead.
			if (delta_y >= dy) {
				ms_posY = ms_posY + dy;
			} else {
				ms_posY = ms_dest_y;
			}
		} else if (delta_y < 0) {
			// Mirror of the branch above with negative speeds, clamped between -510 and -10.
			dest_camera_speed = ms_camera_speed * delta_y / 100.f;

			if (dest_camera_speed < -ms_camera_speed) {
				dest_camera_speed = -ms_camera_speed;
			} else if (dest_camera_speed > -ms_initial_idle_speed) {

				dest_camera_speed = -ms_initial_idle_speed;
			}

			if (ms_cur_camera_speed > dest_camera_speed) {
				ms_cur_camera_speed -= (ms_cur_camera_speed - dest_camera_speed) * 5.f * elapsed_second;

				if (ms_cur_camera_speed < dest_camera_speed) {
					ms_cur_camera_speed = dest_camera_speed;
				}
			} else if (ms_cur_camera_speed < dest_camera_speed) {
				ms_cur_camera_speed += (dest_camera_speed - ms_cur_camera_speed) * 5.f * elapsed_second;

				if (ms_cur_camera_speed > dest_camera_speed) {
					ms_cur_camera_speed = dest_camera_speed;
				}
			}

			float dy = ms_cur_camera_speed * elapsed_second;

			// Both values are negative here, so <= means the step still falls short: delta -50
			// with step -5 moves, delta -3 with step -5 snaps.
			if (delta_y <= dy) {
				ms_posY = ms_posY + dy;
			} else {
				ms_posY = ms_dest_y;
			}
		} else {

			// At rest: after the stop delay runs out, drift upward at the idle speed.
			if (ms_scroll_stop_count > 0) {
				ms_scroll_stop_count -= elapsed_second;
			}

			if (ms_scroll_stop_count <= 0) {
				ms_posY -= ms_idle_speed * elapsed_second;
				ms_dest_y = ms_posY;
				// Speed is set to the drift speed, so a new destination eases from it rather than
				// from zero.
				ms_cur_camera_speed = -ms_idle_speed;
			} else {
				ms_cur_camera_speed = 0.f;
			}
		}
	}

	public static void set_pos(float x, float y) {
		ms_posX = x;
		ms_posY = y;
		// Syncing the destination makes update treat the camera as at rest, with no easing.
		ms_dest_y = ms_posY;
	}

	public static void set_pos_x(float x) {
		ms_posX = x;
	}

	public static void set_dest_pos_y(float y) {
		ms_dest_y = y;
		// Restarting the stop delay holds off idle drift for one second after arrival.
		ms_scroll_stop_count = ms_max_scroll_stop_count;
	}

	public static void set_pos_y(float y) {
		ms_posY = y;
		ms_dest_y = ms_posY;
	}

	public static float get_dest_y() {
		return ms_dest_y;
	}
}
