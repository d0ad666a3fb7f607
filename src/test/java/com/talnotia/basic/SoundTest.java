/*
 * Checks that a Bgm given an asset path that cannot be opened throws nothing from its constructor
 * or play(); the test passes simply by finishing.
 */
package com.talnotia.basic;

import com.talnotia.basic.sound.Bgm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void aTrackWhoseAssetCannotBeOpenedStaysSilent() {
		new Bgm("sound/none.ogg", RuntimeEnvironment.getApplication()).play();
	}
}
