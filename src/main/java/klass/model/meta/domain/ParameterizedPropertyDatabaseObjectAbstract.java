/*
 * Maps the ParameterizedProperty entity onto the "PARAMETERIZED_PROPERTY" table for the Mithra
 * runtime. It builds column lists and primary-key SQL, binds statement parameters, reads data
 * objects from result sets, and creates the entity's caches. Result-set reading takes the two key
 * columns at positions 1 and 2, then the three non-key columns starting at position 3, or at 1
 * when only non-key columns were selected. setConnectionManager must run before any lookup of the
 * database identifier, type, time zone or bulk loader, because those calls dereference the stored
 * manager. Creating a full or partial cache also initializes the finder's portal and switches the
 * entity into transactional or non-transactional mode.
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

public abstract class ParameterizedPropertyDatabaseObjectAbstract extends MithraAbstractTransactionalDatabaseObject implements MithraTransactionalDatabaseObject, MithraObjectFactory
{
    /**
     * Assigned only in setConnectionManager; the database type, identifier, time zone and bulk
     * loader getters read it directly, so calling them first throws NullPointerException.
     */
    private SourcelessConnectionManager connectionManager;
    /**
     * Optional; while null, getSchemaGenericSource returns the default schema unchanged.
     */
    private SchemaManager schemaManager;
    /**
     * Optional; while null, getParameterizedPropertyTableName returns the quoted default table
     * name unchanged.
     */
    private TablePartitionManager tablePartitionManager;
    /**
     * Non-key columns in exactly the order inflateNonPkParameterizedPropertyData reads them:
     * result type name, ordinal, multiplicity.
     */
    private static final String COL_LIST_WITHOUT_PK = "\"RESULT_TYPE_NAME\",\"ORDINAL\",\"MULTIPLICITY\"";
    private static final String COL_LIST_WITHOUT_PK_WITH_ALIAS = "t0.\"RESULT_TYPE_NAME\",t0.\"ORDINAL\",t0.\"MULTIPLICITY\"";
    /**
     * Binds owning class name first and name second, the same order in which
     * setPrimaryKeyAttributes fills the placeholders.
     */
    private static final String PK_WITH_ALIAS = "t0.\"OWNING_CLASS_NAME\" = ? AND t0.\"NAME\" = ?";
    private static final String PK_INDEX_COLS = "\"OWNING_CLASS_NAME\",\"NAME\"";

    protected ParameterizedPropertyDatabaseObjectAbstract()
    {
        super("ParameterizedProperty", "klass.model.meta.domain.ParameterizedPropertyFinder", 5, 5, COL_LIST_WITHOUT_PK, COL_LIST_WITHOUT_PK_WITH_ALIAS, false, false, false, PK_WITH_ALIAS, PK_INDEX_COLS);
    }

    @Override
    public MithraObjectPortal getMithraObjectPortal()
    {
        return ParameterizedPropertyFinder.getMithraObjectPortal();
    }

    @Override
    public RelatedFinder getFinder()
    {
        return ParameterizedPropertyFinder.getFinderInstance();
    }

    public static ParameterizedPropertyData allocateOnHeapData()
    {
        return new ParameterizedPropertyData();
    }

    public static ParameterizedPropertyData allocateOffHeapData()
    {
        // Only on-heap data exists for this entity, so any off-heap allocation fails at once.
        throw new RuntimeException("no off heap implementation");
    }

    public MithraDataObject deserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
    {
        MithraDataObject data = new ParameterizedPropertyData();
        data.zDeserializeFullData(in);
        return data;
    }

    public MithraObject deserializeForRefresh(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Unlike deserializeFullData, only the key is read here; createObject then wraps it, so
        // the non-key fields of the returned object stay unset until the refresh fills them.
        ParameterizedPropertyData data = new ParameterizedPropertyData();
        data.zDeserializePrimaryKey(in);
        return this.createObject(data);
    }

    public Cache instantiateFullCache(MithraConfigurationManager.Config config)
    {
        Cache cache;
        // The config's transaction flag picks a transactional cache; otherwise a plain full cache
        // reads objects through a NonTransactionalUnderlyingObjectGetter. This object is handed to
        // the cache as its factory.
        if (config.isParticipatingInTx())
        {
            cache = new FullNonDatedTransactionalCache(ParameterizedPropertyFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyFinder.getImmutableAttributes());
        }
        else
        {
            cache = new FullNonDatedCache(ParameterizedPropertyFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter());
        }
        // The portal must be bound to the new cache before the cache is returned; initPortal also
        // sets the entity's transaction mode to match.
        this.initPortal(cache, config);
        return cache;
    }

    public Cache instantiatePartialCache(MithraConfigurationManager.Config config)
    {
        Cache cache;
        if (config.isParticipatingInTx())
        {
            // Partial caches also take the object and relationship time-to-live values from the
            // config.
            cache = new PartialNonDatedTransactionalCache(ParameterizedPropertyFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyFinder.getImmutableAttributes(), config.getCacheTimeToLive() ,
            config.getRelationshipCacheTimeToLive() );
        }
        else
        {
            cache = new PartialNonDatedCache(ParameterizedPropertyFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter(), config.getCacheTimeToLive() ,
            config.getRelationshipCacheTimeToLive() );
        }
        this.initPortal(cache, config);
        return cache;
    }

    private void initPortal(Cache cache, MithraConfigurationManager.Config config)
    {
        // Three-tier clients get a client portal and every other configuration a local one.
        if (config.isThreeTierClient())
        {
            ParameterizedPropertyFinder.initializeClientPortal(this, cache, config);
        }
        else
        {
            ParameterizedPropertyFinder.initializePortal(this, cache, config);
        }
        // This tests the same flag the caller used to choose the cache class, so the entity's mode
        // always agrees with the cache flavour.
        if (config.isParticipatingInTx())
        {
            ParameterizedProperty.zConfigFullTx();
        }
        else
        {
            ParameterizedProperty.zConfigNonTx();
        }
    }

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

    /**
     * None of the ...GenericSource methods below uses its Object source argument; each answers
     * from this object's single connection manager, schema and table settings.
     */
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

    public Connection getConnectionGenericSource(Object source)
    {
        // connectionManagerWrapper is inherited and set together with connectionManager in
        // setConnectionManager.
        return connectionManagerWrapper.getConnection();
    }

    public BulkLoader createBulkLoaderGenericSource(Object source)
        throws BulkLoaderException
    {
        return connectionManager.createBulkLoader();
    }

    public MithraDataObject inflateDataGenericSource(ResultSet rs, Object source, DatabaseType dt) throws SQLException {
        return this.inflateParameterizedPropertyData(rs, dt);
    }

    public void inflateNonPkDataGenericSource(MithraDataObject data, ResultSet rs, Object source, DatabaseType dt)  throws SQLException{
        // Starts at position 1 because the result set here holds only the non-key columns, whereas
        // full inflation starts at 3 after the two key columns.
        this.inflateNonPkParameterizedPropertyData(1, (ParameterizedPropertyData)data, rs, dt);
    }

    public MithraDataObject inflatePkDataGenericSource(ResultSet rs, Object source, DatabaseType dt) throws SQLException {
        return this.inflateParameterizedPropertyPkData(rs, dt);
    }

    public String getSchemaGenericSource(Object source)
    {
        // A schema manager may map the default schema to another name; without one, the default is
        // returned as is.
        if(schemaManager != null)
        {
            return schemaManager.getSchema(getDefaultSchema());
        }
        return getDefaultSchema();
    }

    public String getTableNameGenericSource(Object source) throws MithraDatabaseException {
        return this.getParameterizedPropertyTableName();
    }

    public String getParameterizedPropertyTableName() throws MithraDatabaseException
    {
        // A partition manager may map the default table name to a partition table; without one,
        // the default is used.
        if(tablePartitionManager != null)
        {
            return tablePartitionManager.getTableName(getDefaultTableName());
        }
        return getDefaultTableName();
    }

    public void setPrimaryKeyAttributes(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt)
    throws SQLException
    {
        ParameterizedPropertyData data = (ParameterizedPropertyData) dataObj;
        TimeZone conversionTimeZone = null;
        // Fills two consecutive placeholders in the order of getPrimaryKeyWhereSql; for example,
        // with pos 4 the owning class name goes to parameter 4 and the name to 5.
        stm.setString(pos++, data.getOwningClassName());
        stm.setString(pos++, data.getName());
    }

    public int setPrimaryKeyAttributesWithoutOptimistic(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt)
    throws SQLException
    {
        this.setPrimaryKeyAttributes(stm, pos, dataObj, databaseTimeZone, dt);
        return -1;
    }

    public String getPrimaryKeyWhereSql()
    {
        return "\"OWNING_CLASS_NAME\" = ? AND \"NAME\" = ?";
    }

    public String getPrimaryKeyWhereSqlWithNullableAttribute(MithraDataObject dataObj)
    {
        return "";
    }

    public String getPrimaryKeyWhereSqlWithNullableAttributeWithDefaultAlias(MithraDataObject dataObj)
    {
        return "";
    }

    public String getColumnListWithPk(String databaseAlias)
    {
        // The default alias t0 returns a prebuilt constant. Any other alias is assembled piece by
        // piece in the same five-column order. A null alias throws NullPointerException from
        // equals.
        if (databaseAlias.equals("t0"))
        {
            return "t0.\"OWNING_CLASS_NAME\",t0.\"NAME\",t0.\"RESULT_TYPE_NAME\",t0.\"ORDINAL\",t0.\"MULTIPLICITY\"";
        }
        // The initial capacity is only an estimate: alias "t12" gives (3 + 15) * 5 = 90
        // characters, and the buffer grows if the text is longer.
        StringBuffer result = new StringBuffer((databaseAlias.length() + 15) * 5);
        result.append(databaseAlias).append(".").append("\"OWNING_CLASS_NAME\"");
        result.append(",").append(databaseAlias).append(".").append("\"NAME\"");
        result.append(",").append(databaseAlias).append(".").append("\"RESULT_TYPE_NAME\"");
        result.append(",").append(databaseAlias).append(".").append("\"ORDINAL\"");
        result.append(",").append(databaseAlias).append(".").append("\"MULTIPLICITY\"");
        return result.toString();
    }

    public Object getConnectionManager()
    {
        return connectionManager;
    }

    public void setConnectionManager(Object connectionManager, ConnectionManagerWrapper wrapper)
    {
        // The cast means that any manager not implementing SourcelessConnectionManager fails here
        // with ClassCastException.
        this.connectionManager = (SourcelessConnectionManager)connectionManager;
        this.connectionManagerWrapper = wrapper;
    }

    public ParameterizedPropertyData inflateParameterizedPropertyData(ResultSet rs, DatabaseType dt)
    throws SQLException
    {
        ParameterizedPropertyData data = this.inflateParameterizedPropertyPkData(rs, dt);
        // Non-key columns start at position 3 because positions 1 and 2 hold owning class name and
        // name, matching the order getColumnListWithPk produces.
        this.inflateNonPkParameterizedPropertyData(3, data, rs, dt);
        return data;
    }

    public ParameterizedPropertyData inflateParameterizedPropertyPkData(ResultSet rs, DatabaseType dt)
    throws SQLException
    {
        ParameterizedPropertyData data = new ParameterizedPropertyData();
        // Columns are read by position, so the select list must start with owning class name and
        // then name.
        int pos = 1;
        data.setOwningClassName(rs.getString(pos++));
        data.setName(rs.getString(pos++));
        return data;
    }

    public void inflateNonPkParameterizedPropertyData(int pos, ParameterizedPropertyData data, ResultSet rs, DatabaseType dt)
    throws SQLException
    {
        data.setResultTypeName(rs.getString(pos++));
        data.setOrdinal(rs.getInt(pos++));
        // getInt yields 0 for SQL NULL, so the value alone cannot tell null from zero. The null
        // check runs right after this read and before the next column is fetched.
        checkNullPrimitive(rs, data, "ordinal");
        data.setMultiplicity(rs.getString(pos++));
    }

    public DatabaseType getDatabaseType()
    {
        return connectionManager.getDatabaseType();
    }

    public TimeZone getDatabaseTimeZone()
    {
        return connectionManager.getDatabaseTimeZone();
    }

    protected String getSchema()
    {
        return this.getSchemaGenericSource(null);
    }

    @Override
    public void setSchemaManager(Object schemaManager)
    {
        // A null argument fails the instanceof test and then throws NullPointerException from
        // getClass while building the message, not IllegalArgumentException.
        if(schemaManager instanceof SchemaManager)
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
        if(tablePartitionManager instanceof TablePartitionManager)
        {
            this.tablePartitionManager = (TablePartitionManager)tablePartitionManager;
        }
        else
        {
            throw new IllegalArgumentException("Table partition manager class "+tablePartitionManager.getClass().getName()+" does not implement TablePartitionManager.class");
        }
    }

    /**
     * Returns the default name even when a partition manager is set;
     * getParameterizedPropertyTableName is the variant that applies partitioning.
     */
    public String getTableName()
    {
        return getDefaultTableName();
    }

    public String getDefaultTableName()
    {
        return "\"PARAMETERIZED_PROPERTY\"";
    }

    public void setInsertAttributes(PreparedStatement stm, MithraDataObject dataObj, TimeZone databaseTimeZone, int pos, DatabaseType dt) throws SQLException {
        // Binds all five columns from pos onward in getInsertFields order. Each string attribute
        // is checked first, and throwNullAttribute is called with its name if it is null. ordinal
        // is a primitive int and is bound without a check.
        ParameterizedPropertyData data = (ParameterizedPropertyData)dataObj;
        TimeZone conversionTimeZone = null;
        if (data.isOwningClassNameNull()) this.throwNullAttribute("owningClassName");
        stm.setString(pos++, data.getOwningClassName());
        if (data.isNameNull()) this.throwNullAttribute("name");
        stm.setString(pos++, data.getName());
        if (data.isResultTypeNameNull()) this.throwNullAttribute("resultTypeName");
        stm.setString(pos++, data.getResultTypeName());
        stm.setInt(pos++, data.getOrdinal());
        if (data.isMultiplicityNull()) this.throwNullAttribute("multiplicity");
        stm.setString(pos++, data.getMultiplicity());
    }

    public String getInsertFields()
    {
        return "\"OWNING_CLASS_NAME\",\"NAME\",\"RESULT_TYPE_NAME\",\"ORDINAL\",\"MULTIPLICITY\"";
    }

    /**
     * One placeholder for each of the five columns in getInsertFields.
     */
    public String getInsertQuestionMarks()
    {
        return "?,?,?,?,?";
    }

    public String getOptimisticLockingWhereSql()
    {
        return "";
    }

    public MithraObject createObject(MithraDataObject newData)
    {
        // Copies the data into a fresh ParameterizedProperty; deserializeForRefresh relies on this
        // method, and the caches receive this object as their factory.
        ParameterizedProperty newObject = new ParameterizedProperty();
        newObject.zSetFromParameterizedPropertyData((ParameterizedPropertyData) newData);
        return newObject;
    }

    public String getPkColumnList(String databaseAlias)
    {
        // Same scheme as getColumnListWithPk: t0 returns a constant, any other alias is built with
        // the key columns in owning-class-then-name order, and a null alias throws
        // NullPointerException.
        if (databaseAlias.equals("t0"))
        {
            return "t0.\"OWNING_CLASS_NAME\",t0.\"NAME\"";
        }
        StringBuffer result = new StringBuffer((databaseAlias.length() + 15) * 5);
        result.append(databaseAlias);
        result.append(".");
        result.append("\"OWNING_CLASS_NAME\"");
        result.append(",");
        result.append(databaseAlias);
        result.append(".");
        result.append("\"NAME\"");
        return result.toString();
    }

}
