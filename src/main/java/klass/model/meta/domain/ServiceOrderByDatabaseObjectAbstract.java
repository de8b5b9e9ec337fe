/*
 * Maps the SERVICE_ORDER_BY table to ServiceOrderBy objects: it builds SQL column lists and key
 * clauses, binds key and insert values to prepared statements in a fixed column order, and turns
 * result-set rows into ServiceOrderByData. Caches and the finder portal are set up through
 * instantiateFullCache or instantiatePartialCache, which both end in initPortal. The connection
 * manager, schema manager and table partition manager are injected by setters, and later calls
 * read those fields. Every *GenericSource method ignores its source argument, so all rows resolve
 * to one database, schema and table.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraDatabaseException;
import com.gs.fw.common.mithra.MithraObject;
import com.gs.fw.common.mithra.MithraObjectFactory;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransactionalDatabaseObject;
import com.gs.fw.common.mithra.bulkloader.BulkLoader;
import com.gs.fw.common.mithra.bulkloader.BulkLoaderException;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.cache.FullNonDatedCache;
import com.gs.fw.common.mithra.cache.FullNonDatedTransactionalCache;
import com.gs.fw.common.mithra.cache.NonTransactionalUnderlyingObjectGetter;
import com.gs.fw.common.mithra.cache.PartialNonDatedCache;
import com.gs.fw.common.mithra.cache.PartialNonDatedTransactionalCache;
import com.gs.fw.common.mithra.connectionmanager.ConnectionManagerWrapper;
import com.gs.fw.common.mithra.connectionmanager.SchemaManager;
import com.gs.fw.common.mithra.connectionmanager.SourcelessConnectionManager;
import com.gs.fw.common.mithra.connectionmanager.TablePartitionManager;
import com.gs.fw.common.mithra.database.MithraAbstractTransactionalDatabaseObject;
import com.gs.fw.common.mithra.databasetype.DatabaseType;
import com.gs.fw.common.mithra.finder.MapperStackImpl;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.finder.SqlQuery;
import com.gs.fw.common.mithra.util.MithraConfigurationManager;

import java.io.IOException;
import java.io.ObjectInput;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.TimeZone;

public abstract class ServiceOrderByDatabaseObjectAbstract extends MithraAbstractTransactionalDatabaseObject implements MithraTransactionalDatabaseObject, MithraObjectFactory
{
    /**
     * Assigned only by setConnectionManager; the database identifier, type, time zone and bulk
     * loader calls dereference it, so they need that setter to have run first.
     */
    private SourcelessConnectionManager connectionManager;
    private SchemaManager schemaManager; // may be null
    private TablePartitionManager tablePartitionManager; // may be null

    /**
     * The non-key columns come in the same order as the inflate and insert methods, and the key
     * placeholders follow the order that setPrimaryKeyAttributes binds: group name, URL, verb,
     * path id.
     */
    private static final String COL_LIST_WITHOUT_PK = "\"ORDER_BY_DIRECTION\",\"ORDINAL\"";
    private static final String COL_LIST_WITHOUT_PK_WITH_ALIAS = "t0.\"ORDER_BY_DIRECTION\",t0.\"ORDINAL\"";
    private static final String PK_WITH_ALIAS = "t0.\"SERVICE_GROUP_NAME\" = ? AND t0.\"SERVICE_URL_STRING\" = ? AND t0.\"SERVICE_VERB\" = ? AND t0.\"THIS_MEMBER_REFERENCE_PATH_ID\" = ?";
    private static final String PK_INDEX_COLS = "\"SERVICE_GROUP_NAME\",\"SERVICE_URL_STRING\",\"SERVICE_VERB\",\"THIS_MEMBER_REFERENCE_PATH_ID\"";
    protected ServiceOrderByDatabaseObjectAbstract()
    {
        // Hands the table's column lists and key clauses to the inherited base class, which builds
        // its SQL from them.
        super("ServiceOrderBy", "klass.model.meta.domain.ServiceOrderByFinder", 6, 6, COL_LIST_WITHOUT_PK, COL_LIST_WITHOUT_PK_WITH_ALIAS, false, false, false, PK_WITH_ALIAS, PK_INDEX_COLS);
    }

    public MithraObjectPortal getMithraObjectPortal()
    {
        return ServiceOrderByFinder.getMithraObjectPortal();
    }

    public RelatedFinder getFinder()
    {
        return ServiceOrderByFinder.getFinderInstance();
    }

    public static ServiceOrderByData allocateOnHeapData()
    {
        return new ServiceOrderByData();
    }

    public static ServiceOrderByData allocateOffHeapData()
    {
        throw new RuntimeException("no off heap implementation");
    }

    /**
     * Reads every attribute into new data, whereas deserializeForRefresh reads only the four key
     * values and wraps them in an object.
     */
    public MithraDataObject deserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
    {
        MithraDataObject data = new ServiceOrderByData();
        ((ServiceOrderByData)data).zDeserializeFullData(in);
        return data;
    }

    public MithraObject deserializeForRefresh(ObjectInput in) throws IOException, ClassNotFoundException
    {
        ServiceOrderByData data = new ServiceOrderByData();
        data.zDeserializePrimaryKey(in);
        return this.createObject(data);
    }

    /**
     * Chooses a transactional full cache when the config takes part in transactions and a plain
     * one otherwise; either way, initPortal then registers the cache.
     */
    public Cache instantiateFullCache(MithraConfigurationManager.Config config)
    {
        Cache o;
        if (config.isParticipatingInTx())
        {
            o = new FullNonDatedTransactionalCache(ServiceOrderByFinder.getPrimaryKeyAttributes(), this, ServiceOrderByFinder.getImmutableAttributes());
        }
        else
        {
            o = new FullNonDatedCache(ServiceOrderByFinder.getPrimaryKeyAttributes(), this, ServiceOrderByFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter());
        }
        this.initPortal(o, config);
        return o;
    }

    /**
     * Like the full cache, but it also passes the config's object and relationship time-to-live
     * values, so cached entries can expire.
     */
    public Cache instantiatePartialCache(MithraConfigurationManager.Config config)
    {
        Cache o;
        if (config.isParticipatingInTx())
        {
            o = new PartialNonDatedTransactionalCache(ServiceOrderByFinder.getPrimaryKeyAttributes(), this, ServiceOrderByFinder.getImmutableAttributes(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
        }
        else
        {
            o = new PartialNonDatedCache(ServiceOrderByFinder.getPrimaryKeyAttributes(), this, ServiceOrderByFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
        }
        this.initPortal(o, config);
        return o;
    }

    /**
     * Wires the finder portal first, as a client portal for three-tier clients and a local portal
     * otherwise, then switches ServiceOrderBy into the transactional or non-transactional mode
     * that matches the cache.
     */
    private void initPortal(Cache cache, MithraConfigurationManager.Config config)
    {
        if (config.isThreeTierClient())
        {
            ServiceOrderByFinder.initializeClientPortal(this, cache, config);
        }
        else
        {
            ServiceOrderByFinder.initializePortal(this, cache, config);
        }
        if (config.isParticipatingInTx())
        {
            ServiceOrderBy.zConfigFullTx();
        }
        else
        {
            ServiceOrderBy.zConfigNonTx();
        }
    }

    /**
     * Each of these source-attribute hooks returns null, which is consistent with the sourceless
     * connection manager that every source-based lookup here uses.
     */
    public List getSimulatedSequenceInitValues()
    {
        return null;
    }

    public Object getSourceAttributeValueForSelectedObjectGeneric(SqlQuery query, int queryNumber)
    {
        return null;
    }

    public Object getSourceAttributeValueFromObjectGeneric(MithraDataObject object)
    {
        return null;
    }

    public Object getSourceAttributeValueGeneric(SqlQuery query, MapperStackImpl mapperStack, int queryNumber)
    {
        return null;
    }

    public String getDatabaseIdentifierGenericSource(Object source)
    {
        return connectionManager.getDatabaseIdentifier();
    }

    public DatabaseType getDatabaseTypeGenericSource(Object source)
    {
        return connectionManager.getDatabaseType();
    }

    public TimeZone getDatabaseTimeZoneGenericSource(Object source)
    {
        return getDatabaseTimeZone();
    }

    /**
     * Uses the wrapper that was stored next to connectionManager in setConnectionManager, not the
     * manager itself.
     */
    public Connection getConnectionGenericSource(Object source)
    {
        return this.connectionManagerWrapper.getConnection();
    }

    public BulkLoader createBulkLoaderGenericSource(Object source) throws BulkLoaderException
    {
        return connectionManager.createBulkLoader();
    }

    public MithraDataObject inflateDataGenericSource(ResultSet rs, Object source, DatabaseType dt) throws SQLException
    {
        return this.inflateServiceOrderByData(rs, dt);
    }

    public void inflateNonPkDataGenericSource(MithraDataObject data, ResultSet rs, Object source, DatabaseType dt) throws SQLException
    {
        // Starts reading at column 1, so the result set must hold the non-key columns first;
        // inflateServiceOrderByData instead starts at 5, after the key columns.
        this.inflateNonPkServiceOrderByData(1, (ServiceOrderByData) data, rs, dt);
    }

    public MithraDataObject inflatePkDataGenericSource(ResultSet rs, Object source, DatabaseType dt) throws SQLException
    {
        return this.inflateServiceOrderByPkData(rs, dt);
    }

    /**
     * Without a schema manager the default schema is used as it is; with one, the manager maps the
     * default schema to the name that is returned.
     */
    public String getSchemaGenericSource(Object source)
    {
        if (this.schemaManager != null)
        {
            return this.schemaManager.getSchema(getDefaultSchema());
        }
        return this.getDefaultSchema();
    }

    public String getTableNameGenericSource(Object source) throws MithraDatabaseException
    {
        return this.getServiceOrderByTableName();
    }

    /**
     * Uses the same pattern as the schema: the partition manager, when set, maps the default table
     * name, and otherwise the quoted default name is used.
     */
    public String getServiceOrderByTableName() throws MithraDatabaseException
    {
        if (this.tablePartitionManager != null)
        {
            return this.tablePartitionManager.getTableName(this.getDefaultTableName());
        }
        return this.getDefaultTableName();
    }

    /**
     * Binds the four key values to consecutive placeholders starting at pos, so pos 1 fills 1 to 4
     * in PK_WITH_ALIAS order; any change to the key columns must change both places.
     */
    public void setPrimaryKeyAttributes(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt) throws SQLException
    {
        ServiceOrderByData data = (ServiceOrderByData) dataObj;
        TimeZone conversionTimeZone = null;
        stm.setString(pos++, data.getServiceGroupName());
        stm.setString(pos++, data.getServiceUrlString());
        stm.setString(pos++, data.getServiceVerb());
        stm.setLong(pos++, data.getThisMemberReferencePathId());
    }

    /**
     * Binds the same four key values and then returns -1 instead of a next position.
     */
    public int setPrimaryKeyAttributesWithoutOptimistic(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt) throws SQLException
    {
        this.setPrimaryKeyAttributes(stm, pos, dataObj, databaseTimeZone, dt);
        return -1;
    }

    public String getPrimaryKeyWhereSql()
    {
        return "\"SERVICE_GROUP_NAME\" = ? AND \"SERVICE_URL_STRING\" = ? AND \"SERVICE_VERB\" = ? AND \"THIS_MEMBER_REFERENCE_PATH_ID\" = ?";
    }

    /**
     * Both variants return an empty string; no key attribute gets a nullable-specific clause.
     */
    public String getPrimaryKeyWhereSqlWithNullableAttribute(MithraDataObject dataObj)
    {
        return "";
    }

    public String getPrimaryKeyWhereSqlWithNullableAttributeWithDefaultAlias(MithraDataObject dataObj)
    {
        return "";
    }

    /**
     * The common t0 alias gets a precomputed string; any other alias is built column by column,
     * and the buffer size is only a hint, for example "t1" gives (2+15)*6 = 102 characters.
     */
    public String getColumnListWithPk(String databaseAlias)
    {
        if (databaseAlias.equals("t0"))
        {
        return "t0.\"SERVICE_GROUP_NAME\",t0.\"SERVICE_URL_STRING\",t0.\"SERVICE_VERB\",t0.\"THIS_MEMBER_REFERENCE_PATH_ID\",t0.\"ORDER_BY_DIRECTION\",t0.\"ORDINAL\"";
        }
        StringBuffer result = new StringBuffer((databaseAlias.length()+15)*6);
        result.append(databaseAlias).append(".").append("\"SERVICE_GROUP_NAME\"");
        result.append(",").append(databaseAlias).append(".").append("\"SERVICE_URL_STRING\"");
        result.append(",").append(databaseAlias).append(".").append("\"SERVICE_VERB\"");
        result.append(",").append(databaseAlias).append(".").append("\"THIS_MEMBER_REFERENCE_PATH_ID\"");
        result.append(",").append(databaseAlias).append(".").append("\"ORDER_BY_DIRECTION\"");
        result.append(",").append(databaseAlias).append(".").append("\"ORDINAL\"");
        return result.toString();
        }

    public Object getConnectionManager()
    {
        return this.connectionManager;
    }

    /**
     * The cast fails with ClassCastException if the manager is not a SourcelessConnectionManager.
     */
    public void setConnectionManager(Object connectionManager, ConnectionManagerWrapper wrapper)
    {
        this.connectionManager = (SourcelessConnectionManager) connectionManager;
        this.connectionManagerWrapper = wrapper;
    }

    /**
     * Reads a whole row laid out as getColumnListWithPk lists it: key columns 1 to 4, then the
     * direction and ordinal from 5.
     */
    public ServiceOrderByData inflateServiceOrderByData(ResultSet rs, DatabaseType dt) throws SQLException
    {
        ServiceOrderByData data = this.inflateServiceOrderByPkData(rs, dt);
        this.inflateNonPkServiceOrderByData(5, data, rs, dt);
        return data;
    }

    public ServiceOrderByData inflateServiceOrderByPkData(ResultSet _rs, DatabaseType _dt) throws SQLException
    {
        ServiceOrderByData _data = new ServiceOrderByData();
        int _pos = 1;

        _data.setServiceGroupName(_rs.getString(_pos++));
        _data.setServiceUrlString(_rs.getString(_pos++));
        _data.setServiceVerb(_rs.getString(_pos++));
        _data.setThisMemberReferencePathId(_rs.getLong(_pos++));
        // JDBC getLong returns 0 for SQL NULL, so the check runs right after the read, while the
        // result set still refers to this column.
        this.checkNullPrimitive(_rs, _data, "thisMemberReferencePathId");

        return _data;
    }

    public void inflateNonPkServiceOrderByData(int _pos, ServiceOrderByData _data, ResultSet _rs, DatabaseType _dt) throws SQLException
    {

        _data.setOrderByDirection(_rs.getString(_pos++));
        _data.setOrdinal(_rs.getInt(_pos++));
        // The same check for the int ordinal, which would also read as 0 when NULL.
        this.checkNullPrimitive(_rs, _data, "ordinal");
    }

    public DatabaseType getDatabaseType()
    {
        return this.connectionManager.getDatabaseType();
    }

    public TimeZone getDatabaseTimeZone()
    {
        return this.connectionManager.getDatabaseTimeZone();
    }

    protected String getSchema()
    {
        return this.getSchemaGenericSource(null);
    }

    /**
     * A null argument fails the instanceof test, so the else branch calls getClass on null and
     * throws NullPointerException, not IllegalArgumentException.
     */
    public void setSchemaManager(Object schemaManager)
    {
        if (schemaManager instanceof SchemaManager)
        {
            this.schemaManager = (SchemaManager)schemaManager;
        }
        else
        {
            throw new IllegalArgumentException("Schema manager class "+schemaManager.getClass().getName()+" does not implement SchemaManager.class");
        }
    }

    public void setTablePartitionManager(Object tablePartitionManager)
    {
        if (tablePartitionManager instanceof TablePartitionManager)
        {
            this.tablePartitionManager = (TablePartitionManager)tablePartitionManager;
        }
        else
        {
            throw new IllegalArgumentException("Table partition manager class "+tablePartitionManager.getClass().getName()+" does not implement TablePartitionManager.class");
        }
    }

    /**
     * Always returns the default name and does not consult the partition manager;
     * getServiceOrderByTableName is the partition-aware form.
     */
    public String getTableName()
    {
        return this.getDefaultTableName();
    }
    public String getDefaultTableName()
    {
        return "\"SERVICE_ORDER_BY\"";
    }
    /**
     * Binds all six columns in getInsertFields order; each String attribute that is null stops the
     * insert through throwNullAttribute before it is bound, while the primitive id and ordinal are
     * bound without a null check.
     */
    public void setInsertAttributes(PreparedStatement stm, MithraDataObject dataObj, TimeZone databaseTimeZone, int pos, DatabaseType dt) throws SQLException
    {
        ServiceOrderByData data = (ServiceOrderByData) dataObj;
        TimeZone conversionTimeZone = null;

        if (data.isServiceGroupNameNull()) this.throwNullAttribute("serviceGroupName");
        stm.setString(pos++, data.getServiceGroupName());
        if (data.isServiceUrlStringNull()) this.throwNullAttribute("serviceUrlString");
        stm.setString(pos++, data.getServiceUrlString());
        if (data.isServiceVerbNull()) this.throwNullAttribute("serviceVerb");
        stm.setString(pos++, data.getServiceVerb());
        stm.setLong(pos++, data.getThisMemberReferencePathId());
        if (data.isOrderByDirectionNull()) this.throwNullAttribute("orderByDirection");
        stm.setString(pos++, data.getOrderByDirection());
        stm.setInt(pos++, data.getOrdinal());
    }
    public String getInsertFields()
    {
        return "\"SERVICE_GROUP_NAME\",\"SERVICE_URL_STRING\",\"SERVICE_VERB\",\"THIS_MEMBER_REFERENCE_PATH_ID\",\"ORDER_BY_DIRECTION\",\"ORDINAL\"";
    }
    public String getInsertQuestionMarks()
    {
        // One placeholder for each of the six insert fields.
        return "?,?,?,?,?,?";
    }
    /**
     * Returns no extra optimistic-locking condition.
     */
    public String getOptimisticLockingWhereSql()
    {
        return "";
    }
    /**
     * Builds the domain object and fills it from the data; deserializeForRefresh relies on this
     * method.
     */
    public MithraObject createObject(MithraDataObject newData)
    {
        ServiceOrderBy newObject = new ServiceOrderBy();
        newObject.zSetFromServiceOrderByData((ServiceOrderByData) newData);
        return newObject;
    }
    /**
     * Follows the same t0 shortcut as getColumnListWithPk, but lists only the four key columns.
     */
    public String getPkColumnList(String databaseAlias)
    {
        if (databaseAlias.equals("t0"))
        {
        return "t0.\"SERVICE_GROUP_NAME\",t0.\"SERVICE_URL_STRING\",t0.\"SERVICE_VERB\",t0.\"THIS_MEMBER_REFERENCE_PATH_ID\"";
        }
        StringBuffer result = new StringBuffer((databaseAlias.length()+15)*6);
        result.append(databaseAlias);
        result.append(".");
        result.append("\"SERVICE_GROUP_NAME\"");
        result.append(",");
        result.append(databaseAlias);
        result.append(".");
        result.append("\"SERVICE_URL_STRING\"");
        result.append(",");
        result.append(databaseAlias);
        result.append(".");
        result.append("\"SERVICE_VERB\"");
        result.append(",");
        result.append(databaseAlias);
        result.append(".");
        result.append("\"THIS_MEMBER_REFERENCE_PATH_ID\"");
        return result.toString();
    }

}
