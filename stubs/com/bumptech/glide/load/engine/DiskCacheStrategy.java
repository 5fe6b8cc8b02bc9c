// Stand-in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy: the strategies of unnamed.n7 (a = ALL).
package com.bumptech.glide.load.engine;

import unnamed.n7;

public class DiskCacheStrategy extends n7 {
    public DiskCacheStrategy(String name) {
        super(name);
    }
}
