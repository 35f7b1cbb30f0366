/*
 * Holds static fields only, so their values last as long as the process.
 */
package globall;

// Values shared across the app's screens.
public class globall_2 
{
	public static String 	AD_UNIT_ID;
	// The cloud's x, kept over pause and resume.
	public static float 	cloud_x = 0;
}
