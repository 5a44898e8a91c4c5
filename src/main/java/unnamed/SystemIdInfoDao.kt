/*
 * Room DAO for SystemIdInfo rows; lookup splits a WorkGenerationalId into generation and
 * workSpecId, then delegates to getOrCreate.
 */
package unnamed

import androidx.room.Dao

@Dao
interface SystemIdInfoDao {
    fun list(): List<*>
    fun lookup(id: WorkGenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        return getOrCreate(id.generation, workSpecId)
    }
    fun getOrCreate(generation: Int, workSpecId: String?): SystemIdInfo
    fun register(systemIdInfo: SystemIdInfo)
    fun remove(workSpecId: String)
}
