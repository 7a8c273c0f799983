/*
 * Nested marker annotations with no members, used to tag methods by the category their comments
 * give.
 */
package com.ixrilor.zzxdongji.annotation;

public class apiAnno {

    /**
     * 游戏个性化方法
     */
    public @interface lGame {

    }

    /**
     * 渠道相关方法
     */
    public @interface lChannel{

    }

    /**
     * 临时测试方法
     */
    public @interface lTemp{

    }

    /**
     * 理应被游戏覆写的方法
     */
    public @interface lDefault{

    }
}
