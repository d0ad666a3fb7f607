/*
 * Holds saved options and reads and writes them as one fixed binary record. load must read the
 * fields in the order save writes them. The calibration-dialog flag is static, so it is shared by
 * every instance.
 */
package com.talnotia.basic.frame;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GameOption {
	static final int ms_revision = 1;
	public int				  m_run_count = 0;
	public float			  m_added_db;
	public static boolean     ms_on_calibrate_dialog = true;

	public GameOption() {
		reset_to_default();
	}

	public void reset_to_default() {
		m_run_count = 0;
	}

	/**
	 * Field order: revision int, run count int, offset float, dialog flag. An IOException is only
	 * logged, which can leave a partial record.
	 */
	public void save(DataOutputStream dos) {
		try {
			dos.writeInt(ms_revision);
			dos.writeInt(m_run_count);
			dos.writeFloat(m_added_db);
			dos.writeBoolean(ms_on_calibrate_dialog);
		} catch (IOException e) {
			Log.d("abcd", "GameOption save exception : " + e.getMessage());
		}
	}

	public void load(DataInputStream dis) {
		try {
			// revision, not used
			dis.readInt();
			m_run_count   = dis.readInt();
			m_added_db = dis.readFloat();
			// On a read failure, fields already read keep their new values and the rest are left
			// unchanged.
			ms_on_calibrate_dialog = dis.readBoolean();
		} catch (IOException e) {
			Log.d("abcd", "GameOption load exception : " + e.getMessage());
		}
	}

	/**
	 * Copies only the run count; the offset and the static flag are left unchanged.
	 */
	public void init_from(GameOption game_option) {
		m_run_count   = game_option.m_run_count;
	}
}
