/*
 * Maps rows of the PRIMITIVE_PROPERTY table to PrimitivePropertyData and PrimitiveProperty objects
 * for the Mithra persistence layer, and supplies the SQL fragments it needs. The key is the pair
 * CLASSIFIER_NAME, NAME, and PRIMITIVE_TYPE is the only other column; SQL text, parameter binding
 * and result-set reading all use that same column order. The connection, schema and
 * table-partition managers are held as shared state, and the connection manager must be set before
 * any method that asks it for the database type, time zone, identifier or bulk loader. The cache
 * factories pick a transactional or non-transactional cache from the config and then initialise
 * the finder's portal with it.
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

public abstract
class PrimitivePropertyDatabaseObjectAbstract
extends MithraAbstractTransactionalDatabaseObject
implements MithraTransactionalDatabaseObject, MithraObjectFactory
{

    /**
     * Set only by setConnectionManager; every database-type, time-zone, identifier and bulk-loader
     * call reads it.
     */
    private SourcelessConnectionManager connectionManager;
    /**
     * Optional; while null the default schema is used unchanged.
     */
    private SchemaManager schemaManager;
    /**
     * Optional; while null getPrimitivePropertyTableName returns the default table name.
     */
    private TablePartitionManager tablePartitionManager;
    private static final String COL_LIST_WITHOUT_PK = "\"PRIMITIVE_TYPE\"";
    private static final String COL_LIST_WITHOUT_PK_WITH_ALIAS = "t0.\"PRIMITIVE_TYPE\"";
    /**
     * Key predicate on alias t0, with CLASSIFIER_NAME bound before NAME, the same order
     * setPrimaryKeyAttributes uses.
     */
    private static final String PK_WITH_ALIAS = "t0.\"CLASSIFIER_NAME\" = ? AND t0.\"NAME\" = ?";
    private static final String PK_INDEX_COLS = "\"CLASSIFIER_NAME\",\"NAME\"";

    protected
    PrimitivePropertyDatabaseObjectAbstract()
    {
        // Hands the entity name, finder class name and the column and key SQL fragments above to
        // the shared base class.
        super("PrimitiveProperty","klass.model.meta.domain.PrimitivePropertyFinder",3,3,COL_LIST_WITHOUT_PK,COL_LIST_WITHOUT_PK_WITH_ALIAS,false,false,false,PK_WITH_ALIAS,PK_INDEX_COLS);
    }

    public MithraObjectPortal
    getMithraObjectPortal()
    {
        return PrimitivePropertyFinder.getMithraObjectPortal();
    }

    public RelatedFinder
    getFinder()
    {
        return PrimitivePropertyFinder.getFinderInstance();
    }

    public static PrimitivePropertyData
    allocateOnHeapData()
    {
        return new PrimitivePropertyData();
    }

    public static PrimitivePropertyData
    allocateOffHeapData()
    {
        // Only on-heap data is supported, so this call always throws.
        throw new RuntimeException("no off heap implementation");
    }

    public MithraDataObject
    deserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
    {
        MithraDataObject data = new PrimitivePropertyData();
        data.zDeserializeFullData(in);
        return data;
    }

    public MithraObject
    deserializeForRefresh(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Only the primary key is read from the stream, so the object created here carries its key
        // and no primitive type.
        PrimitivePropertyData data = new PrimitivePropertyData();
        data.zDeserializePrimaryKey(in);
        return this.createObject(data);
    }

    public Cache
    instantiateFullCache(MithraConfigurationManager.Config config)
    {
        Cache cache;
        // Transactional participation in the config decides between the transactional and plain
        // full cache; initPortal makes the matching choice for the domain class.
        if (config.isParticipatingInTx())
        {
            cache = new FullNonDatedTransactionalCache(PrimitivePropertyFinder.getPrimaryKeyAttributes(), this, PrimitivePropertyFinder.getImmutableAttributes());
        }
        else
        {
            cache = new FullNonDatedCache(PrimitivePropertyFinder.getPrimaryKeyAttributes(), this, PrimitivePropertyFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter());
        }
        // The portal is bound to the new cache before the cache is returned.
        this.initPortal(cache, config);
        return cache;
    }

    public Cache
    instantiatePartialCache(MithraConfigurationManager.Config config)
    {
        Cache cache;
        if (config.isParticipatingInTx())
        {
            // A partial cache also takes the object and relationship time-to-live values from the
            // config.
            cache = new PartialNonDatedTransactionalCache(PrimitivePropertyFinder.getPrimaryKeyAttributes(), this, PrimitivePropertyFinder.getImmutableAttributes(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
        }
        else
        {
            cache = new PartialNonDatedCache(PrimitivePropertyFinder.getPrimaryKeyAttributes(), this, PrimitivePropertyFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
        }
        this.initPortal(cache, config);
        return cache;
    }

    private void initPortal(Cache cache, MithraConfigurationManager.Config config)
    {
        // A three-tier client gets a client portal instead of a portal that reads the database
        // directly.
        if (config.isThreeTierClient())
        {
            PrimitivePropertyFinder.initializeClientPortal(this, cache, config);
        }
        else
        {
            PrimitivePropertyFinder.initializePortal(this, cache, config);
        }
        // Switches PrimitiveProperty into the same transactional or non-transactional mode as the
        // cache built above.
        if (config.isParticipatingInTx())
        {
            PrimitiveProperty.zConfigFullTx();
        }
        else
        {
            PrimitiveProperty.zConfigNonTx();
        }
    }

    @Override
    public List getSimulatedSequenceInitValues()
    {
        // Returns null, meaning no simulated sequence values are declared for this table.
        return null;
    }

    /**
     * No source attribute exists, so each of these source lookups returns null.
     */
    @Override
    public Object getSourceAttributeValueForSelectedObjectGeneric(SqlQuery query, int queryNumber)
    {
        return null;
    }

    @Override
    public Object getSourceAttributeValueFromObjectGeneric(MithraDataObject object)
    {
        return null;
    }

    @Override
    public Object getSourceAttributeValueGeneric(SqlQuery query, MapperStackImpl mapperStack, int queryNumber)
    {
        return null;
    }

    /**
     * The source argument is ignored here and in the other generic-source methods; all calls go to
     * the single connection manager.
     */
    @Override
    public String getDatabaseIdentifierGenericSource(Object source)
    {
        return connectionManager.getDatabaseIdentifier();
    }

    @Override
    public DatabaseType getDatabaseTypeGenericSource(Object source)
    {
        return connectionManager.getDatabaseType();
    }

    @Override
    public TimeZone getDatabaseTimeZoneGenericSource(Object source)
    {
        return this.getDatabaseTimeZone();
    }

    @Override
    public Connection getConnectionGenericSource(Object source)
    {
        // connectionManagerWrapper is inherited and is assigned in setConnectionManager.
        return connectionManagerWrapper.getConnection();
    }

    @Override
    public BulkLoader createBulkLoaderGenericSource(Object source)
    throws BulkLoaderException
    {
        return connectionManager.createBulkLoader();
    }

    @Override
    public MithraDataObject inflateDataGenericSource(ResultSet rs, Object source, DatabaseType dt)
    throws SQLException
    {
        return this.inflatePrimitivePropertyData(rs, dt);
    }

    @Override
    public void inflateNonPkDataGenericSource(MithraDataObject data, ResultSet rs, Object source, DatabaseType dt)
    throws SQLException
    {
        // Starts reading at column 1, so the result set is expected to hold only the non-key
        // column.
        this.inflateNonPkPrimitivePropertyData(1, (PrimitivePropertyData) data, rs, dt);
    }

    @Override
    public MithraDataObject inflatePkDataGenericSource(ResultSet rs, Object source, DatabaseType dt)
    throws SQLException
    {
        return this.inflatePrimitivePropertyPkData(rs, dt);
    }

    @Override
    public String getSchemaGenericSource(Object source)
    {
        // A schema manager may map the default schema to another name; without one the default is
        // returned as is.
        if (schemaManager != null)
        {
            return schemaManager.getSchema(this.getDefaultSchema());
        }
        return this.getDefaultSchema();
    }

    @Override
    public String getTableNameGenericSource(Object source)
    throws MithraDatabaseException
    {
        return this.getPrimitivePropertyTableName();
    }

    public String
    getPrimitivePropertyTableName()
    throws MithraDatabaseException
    {
        // A partition manager may map the default table name to a partition's table.
        if (tablePartitionManager != null)
        {
            return tablePartitionManager.getTableName(this.getDefaultTableName());
        }
        return getDefaultTableName();
    }

    public void
    setPrimaryKeyAttributes(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt)
    throws SQLException
    {
        PrimitivePropertyData data = (PrimitivePropertyData) dataObj;
        TimeZone conversionTimeZone = null;
        // Binds the key from pos onward; with pos = 1, CLASSIFIER_NAME fills parameter 1 and NAME
        // fills parameter 2.
        stm.setString(pos++, data.getClassifierName());
        stm.setString(pos++, data.getName());
    }

    public int
    setPrimaryKeyAttributesWithoutOptimistic(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt)
    throws SQLException
    {
        this.setPrimaryKeyAttributes(stm, pos, dataObj, databaseTimeZone, dt);
        // Delegates the binding and returns -1 rather than the next parameter position.
        return -1;
    }

    public String
    getPrimaryKeyWhereSql()
    {
        // Same key predicate as PK_WITH_ALIAS, but without a table alias.
        return "\"CLASSIFIER_NAME\" = ? AND \"NAME\" = ?";
    }

    @Override
    public String
    getPrimaryKeyWhereSqlWithNullableAttribute(MithraDataObject dataObj)
    {
        // Both methods return an empty string for every data object.
        return "";
    }

    @Override
    public String
    getPrimaryKeyWhereSqlWithNullableAttributeWithDefaultAlias(MithraDataObject dataObj)
    {
        return "";
    }

    public String
    getColumnListWithPk(String databaseAlias)
    {
        // The common alias t0 gets a constant string and skips the buffer.
        if (databaseAlias.equals("t0"))
        {
            return "t0.\"CLASSIFIER_NAME\",t0.\"NAME\",t0.\"PRIMITIVE_TYPE\"";
        }
        // Starting capacity of (alias length + 15) per column for three columns; for alias "t1"
        // that is 51, enough for the 50-character result, and the buffer grows if an alias needs
        // more.
        StringBuffer result = new StringBuffer((databaseAlias.length()+15)*3);
        result.append(databaseAlias).append(".").append("\"CLASSIFIER_NAME\"");
        result.append(",").append(databaseAlias).append(".").append("\"NAME\"");
        result.append(",").append(databaseAlias).append(".").append("\"PRIMITIVE_TYPE\"");
        return result.toString();
    }

    @Override
    public Object
    getConnectionManager()
    {
        return connectionManager;
    }

    @Override
    public void
    setConnectionManager(Object connectionManager, ConnectionManagerWrapper wrapper)
    {
        // A manager that is not a SourcelessConnectionManager makes this cast throw
        // ClassCastException.
        this.connectionManager = (SourcelessConnectionManager) connectionManager;
        this.connectionManagerWrapper = wrapper;
    }

    public PrimitivePropertyData
    inflatePrimitivePropertyData(ResultSet rs, DatabaseType dt)
    throws SQLException
    {
        PrimitivePropertyData data = this.inflatePrimitivePropertyPkData(rs, dt);
        // The non-key column follows the two key columns, so reading starts at column 3.
        this.inflateNonPkPrimitivePropertyData(3, data, rs, dt);
        return data;
    }

    public PrimitivePropertyData
    inflatePrimitivePropertyPkData(ResultSet _rs, DatabaseType _dt)
    throws SQLException
    {
        PrimitivePropertyData _data = new PrimitivePropertyData();
        int _pos = 1;
        // Columns 1 and 2 are read as the key, in the same order as the column lists.
        _data.setClassifierName(_rs.getString(_pos++));
        _data.setName(_rs.getString(_pos++));
        return _data;
    }

    public void
    inflateNonPkPrimitivePropertyData(int _pos, PrimitivePropertyData _data, ResultSet _rs, DatabaseType _dt)
    throws SQLException
    {
        // Reads the primitive type from the single column at _pos.
        _data.setPrimitiveType(_rs.getString(_pos++));
    }

    public DatabaseType
    getDatabaseType()
    {
        return connectionManager.getDatabaseType();
    }

    public TimeZone
    getDatabaseTimeZone()
    {
        return connectionManager.getDatabaseTimeZone();
    }

    protected String getSchema()
    {
        // A null source suffices because getSchemaGenericSource ignores its argument.
        return this.getSchemaGenericSource(null);
    }

    public void setSchemaManager(Object schemaManager)
    {
        // Any other type raises IllegalArgumentException; a null argument fails the instanceof
        // test, and the getClass call in the message then throws NullPointerException.
        if (schemaManager instanceof SchemaManager)
        {
            this.schemaManager = (SchemaManager) schemaManager;
            return;
        }
        throw new IllegalArgumentException("Schema manager class "+schemaManager.getClass().getName()+" does not implement SchemaManager.class");
    }

    public void setTablePartitionManager(Object tablePartitionManager)
    {
        // Follows the same rule as setSchemaManager: wrong types raise IllegalArgumentException
        // and null ends in NullPointerException.
        if (tablePartitionManager instanceof TablePartitionManager)
        {
            this.tablePartitionManager = (TablePartitionManager) tablePartitionManager;
            return;
        }
        throw new IllegalArgumentException("Table partition manager class "+tablePartitionManager.getClass().getName()+" does not implement TablePartitionManager.class");
    }

    @Override
    public String
    getTableName()
    {
        // Returns the default name and does not consult the partition manager, unlike
        // getPrimitivePropertyTableName.
        return this.getDefaultTableName();
    }

    public String getDefaultTableName()
    {
        // The name is quoted, so the database matches it exactly as written.
        return "\"PRIMITIVE_PROPERTY\"";
    }

    public void
    setInsertAttributes(PreparedStatement stm, MithraDataObject dataObj, TimeZone databaseTimeZone, int pos, DatabaseType dt)
    throws SQLException
    {
        PrimitivePropertyData data = (PrimitivePropertyData) dataObj;
        TimeZone conversionTimeZone = null;
        // Before its value is bound, each column's null check passes the attribute name to
        // throwNullAttribute; the bind order follows getInsertFields.
        if (data.isClassifierNameNull())
        {
                this.throwNullAttribute("classifierName");
        }
        stm.setString(pos++, data.getClassifierName());
        if (data.isNameNull())
        {
                this.throwNullAttribute("name");
        }
        stm.setString(pos++, data.getName());
        if (data.isPrimitiveTypeNull())
        {
                this.throwNullAttribute("primitiveType");
        }
        stm.setString(pos++, data.getPrimitiveType());
    }

    public String getInsertFields()
    {
        return "\"CLASSIFIER_NAME\",\"NAME\",\"PRIMITIVE_TYPE\"";
    }

    public String getInsertQuestionMarks()
    {
        // Three placeholders, one for each field in getInsertFields.
        return "?,?,?";
    }

    @Override
    public String
    getOptimisticLockingWhereSql()
    {
        // Returns an empty clause, so no optimistic-locking condition is added.
        return "";
    }

    public MithraObject
    createObject(MithraDataObject newData)
    {
        // Builds a new domain object and copies the given data into it; the data must be a
        // PrimitivePropertyData or the cast fails.
        PrimitiveProperty newObject = new PrimitiveProperty();
        newObject.zSetFromPrimitivePropertyData((PrimitivePropertyData) newData);
        return newObject;
    }

    public String
    getPkColumnList(String databaseAlias)
    {
        // Same t0 shortcut as getColumnListWithPk.
        if (databaseAlias.equals("t0"))
        {
            return "t0.\"CLASSIFIER_NAME\",t0.\"NAME\"";
        }
        // Reuses the three-column capacity formula, although only the two key columns are
        // appended.
        StringBuffer result = new StringBuffer((databaseAlias.length()+15)*3);
        result.append(databaseAlias);
        result.append(".");
        result.append("\"CLASSIFIER_NAME\"");
        result.append(",");
        result.append(databaseAlias);
        result.append(".");
        result.append("\"NAME\"");
        return result.toString();
    }
}
