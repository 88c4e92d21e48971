/*
 * Supplier returning MajlisCoreEngine's user engine, looked up again each time it is invoked.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine

private object SendGiftDialogManagerUserEngine : () -> UserEngine {

    override fun invoke(): UserEngine = MajlisCoreEngine.userEngine

}
