/*
 * Names the search storage contract as exactly the SearchRoom operations, with nothing added.
 */
package com.common.support.majlis.db.search

interface SearchStorage : SearchRoom
