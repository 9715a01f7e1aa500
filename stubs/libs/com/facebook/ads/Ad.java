// Stand-in for the Audience Network SDK's Ad: the common type of its ads; an ad service that can't be had here.
package com.facebook.ads;

public interface Ad {
}
