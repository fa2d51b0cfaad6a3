/*
 * Holds no state or members; contact texts come from AppDataCache.
 */
package app.network.contact

class LocalContactDataSource
