// Stand-in for the YllGame SDK's com.yllgame.sdk.entity.YGProductInfoEntity: a plain type Gson reads and writes; the stand-in never fills one.
package com.yllgame.sdk.entity;

public class YGProductInfoEntity {
}
