/*
 * Gun renderer that draws the P90 item with a P90Model.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.SimpleGunRenderer;

public class P90Renderer extends SimpleGunRenderer<P90Item> {
    public P90Renderer() {
        super(new P90Model());
    }
}
