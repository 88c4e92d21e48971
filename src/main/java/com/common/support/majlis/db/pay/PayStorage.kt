/*
 * Adds nothing to PayRoom, and PayStorageImpl implements it.
 */
package com.common.support.majlis.db.pay

interface PayStorage : PayRoom
