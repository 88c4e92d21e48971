// Stand-in for the YllGame SDK's com.yllgame.sdk.entity.GameActivityEntity: a plain type Gson reads and writes; the stand-in never fills one.
package com.yllgame.sdk.entity;

public class GameActivityEntity {
}
