/*
 * Maps the CLASSIFIER_INTERFACE_MAPPING table, keyed by CLASSIFIER_NAME and INTERFACE_NAME and
 * carrying an ORDINAL column, onto ClassifierInterfaceMappingData rows and
 * ClassifierInterfaceMapping objects for the Mithra runtime. The runtime first hands in a
 * connection manager and, optionally, schema and table-partition managers, then asks this object
 * to build a full or partial cache, which also wires up the finder's portal. During reads,
 * result-set rows are inflated column by column into data objects and wrapped by createObject.
 * During writes, the same column order drives the insert field list, the placeholders and the
 * parameter binding.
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

public abstract class ClassifierInterfaceMappingDatabaseObjectAbstract extends MithraAbstractTransactionalDatabaseObject implements MithraTransactionalDatabaseObject, MithraObjectFactory
{
    /**
     * Stays null until setConnectionManager runs, so the database type, time zone, identifier and
     * bulk-loader methods need that call first.
     */
    private SourcelessConnectionManager connectionManager;
    /**
     * Null unless a schema manager is set; getSchemaGenericSource then falls back to the default
     * schema.
     */
    private SchemaManager schemaManager;
    private TablePartitionManager tablePartitionManager;

    /**
     * Non-key and key column fragments handed to the base constructor; the aliased forms assume
     * the table alias t0.
     */
    private static final String COL_LIST_WITHOUT_PK = "\"ORDINAL\"";
    private static final String COL_LIST_WITHOUT_PK_WITH_ALIAS = "t0.\"ORDINAL\"";
    private static final String PK_WITH_ALIAS = "t0.\"CLASSIFIER_NAME\" = ? AND t0.\"INTERFACE_NAME\" = ?";
    private static final String PK_INDEX_COLS = "\"CLASSIFIER_NAME\",\"INTERFACE_NAME\"";

 protected ClassifierInterfaceMappingDatabaseObjectAbstract()
{
super("ClassifierInterfaceMapping", "klass.model.meta.domain.ClassifierInterfaceMappingFinder", 3, 3, COL_LIST_WITHOUT_PK, COL_LIST_WITHOUT_PK_WITH_ALIAS, false, false, false, PK_WITH_ALIAS, PK_INDEX_COLS);
}

    public MithraObjectPortal getMithraObjectPortal()
    {
        return ClassifierInterfaceMappingFinder.getMithraObjectPortal();
    }

    public RelatedFinder getFinder()
    {
        return ClassifierInterfaceMappingFinder.getFinderInstance();
    }

    public static ClassifierInterfaceMappingData allocateOnHeapData()
    {
        return new ClassifierInterfaceMappingData();
    }

    public static ClassifierInterfaceMappingData allocateOffHeapData()
    {
        throw new RuntimeException("no off heap implementation");
    }

    public MithraDataObject deserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
    {
        MithraDataObject data;
        data = new ClassifierInterfaceMappingData();
        data.zDeserializeFullData(in);
        return data;
    }

    public MithraObject deserializeForRefresh(ObjectInput in) throws IOException, ClassNotFoundException
    {
        ClassifierInterfaceMappingData data;
        data = new ClassifierInterfaceMappingData();
        // Only the primary key is read from the stream; createObject wraps that key-only data, and
        // the rest is left for the refresh to fill.
        data.zDeserializePrimaryKey(in);
        return this.createObject(data);
    }

    public com.gs.fw.common.mithra.cache.Cache instantiateFullCache(MithraConfigurationManager.Config config)
    {
        Cache cache;
        // The transaction flag picks a transactional or plain full cache, and initPortal checks
        // the same flag so the object-level configuration matches the cache kind.
        if (config.isParticipatingInTx())
        {
            cache = new FullNonDatedTransactionalCache(ClassifierInterfaceMappingFinder.getPrimaryKeyAttributes(), this, ClassifierInterfaceMappingFinder.getImmutableAttributes());
        }
        else
        {
            cache = new FullNonDatedCache(ClassifierInterfaceMappingFinder.getPrimaryKeyAttributes(), this, ClassifierInterfaceMappingFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter());
        }
        // Portal setup must run after the cache exists because the cache is passed into it.
        initPortal(cache, config);
        return cache;
    }

   public com.gs.fw.common.mithra.cache.Cache instantiatePartialCache(MithraConfigurationManager.Config config)
    {
        Cache cache;
        if (config.isParticipatingInTx())
        {
            cache = new PartialNonDatedTransactionalCache(ClassifierInterfaceMappingFinder.getPrimaryKeyAttributes(), this, ClassifierInterfaceMappingFinder.getImmutableAttributes(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
        }
        else
        {
            cache = new PartialNonDatedCache(ClassifierInterfaceMappingFinder.getPrimaryKeyAttributes(), this, ClassifierInterfaceMappingFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
        }
        initPortal(cache, config);
        return cache;
    }

   private void initPortal(Cache cache, MithraConfigurationManager.Config config)
    {
       // A three-tier client gets the client portal; any other configuration gets the regular
       // portal bound to this database object.
       if (config.isThreeTierClient())
       {
          ClassifierInterfaceMappingFinder.initializeClientPortal(this, cache, config);
       }
       else
       {
          ClassifierInterfaceMappingFinder.initializePortal(this, cache, config);
       }

       if (config.isParticipatingInTx())
       {
          ClassifierInterfaceMapping.zConfigFullTx();
       }
       else
       {
          ClassifierInterfaceMapping.zConfigNonTx();
       }
    }

    /**
     * Each of these returns null regardless of input, so no simulated sequence values and no
     * source attribute value are supplied.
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

   /**
    * The source argument is ignored here and in the other GenericSource methods; every call
    * resolves against the single configured manager or wrapper.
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
        // Uses the wrapper stored by setConnectionManager, not the raw manager.
        return this.connectionManagerWrapper.getConnection();
    }

    public BulkLoader createBulkLoaderGenericSource(Object source) throws BulkLoaderException
    {
        return this.connectionManager.createBulkLoader();
    }

    public MithraDataObject inflateDataGenericSource(ResultSet rs, Object source, DatabaseType dt) throws SQLException
    {
        return this.inflateClassifierInterfaceMappingData(rs, dt);
    }

    public void inflateNonPkDataGenericSource(MithraDataObject data, ResultSet rs, Object source, DatabaseType dt) throws SQLException
    {
        // Column 1 is used because a non-key refresh selects ORDINAL alone, matching
        // COL_LIST_WITHOUT_PK.
        this.inflateNonPkClassifierInterfaceMappingData(1, (ClassifierInterfaceMappingData)data, rs, dt);
    }

    public MithraDataObject inflatePkDataGenericSource(ResultSet rs, Object source, DatabaseType dt) throws SQLException
    {
        return this.inflateClassifierInterfaceMappingPkData(rs, dt);
    }

    public String getSchemaGenericSource(Object source)
    {
        // A schema manager, when set, receives the default schema and may return a different name;
        // without one the default is used as is.
        if (schemaManager != null)
        {
            return schemaManager.getSchema(this.getDefaultSchema());
        }
        return this.getDefaultSchema();
    }

    public String getTableNameGenericSource(Object source) throws MithraDatabaseException
    {
        return this.getClassifierInterfaceMappingTableName();
    }

    public String getClassifierInterfaceMappingTableName() throws MithraDatabaseException
    {
        // Same pattern as the schema: a partition manager may replace the default quoted table
        // name.
        if (tablePartitionManager != null)
        {
            return tablePartitionManager.getTableName(this.getDefaultTableName());
        }
        return this.getDefaultTableName();
    }

    public void setPrimaryKeyAttributes(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt) throws SQLException
    {
        ClassifierInterfaceMappingData data = (ClassifierInterfaceMappingData) dataObj;
        TimeZone conversionTimeZone = null;

        // The two keys bind in the order CLASSIFIER_NAME then INTERFACE_NAME, matching the
        // placeholders in getPrimaryKeyWhereSql and PK_WITH_ALIAS.
        stm.setString(pos++, data.getClassifierName());
        stm.setString(pos++, data.getInterfaceName());
    }

   public int setPrimaryKeyAttributesWithoutOptimistic(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt) throws SQLException
    {
        // Binds the same two key parameters and returns -1 regardless of the data.
        this.setPrimaryKeyAttributes(stm, pos, dataObj, databaseTimeZone, dt);
       return -1;
    }

   public String getPrimaryKeyWhereSql()
    {
        return "\"CLASSIFIER_NAME\" = ? AND \"INTERFACE_NAME\" = ?";
    }

   /**
    * Returns an empty string for any data object, so no extra key clause is built for nullable
    * attributes.
    */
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
       // The common t0 alias returns a prebuilt constant; other aliases build the same list, e.g.
       // t1 gives t1."CLASSIFIER_NAME",t1."INTERFACE_NAME",t1."ORDINAL".
       if (databaseAlias.equals("t0"))
       {
           return "t0.\"CLASSIFIER_NAME\",t0.\"INTERFACE_NAME\",t0.\"ORDINAL\"";
       }

       // The computed size is only an initial capacity; the buffer grows if the built string is
       // longer.
       StringBuffer result = new StringBuffer((databaseAlias.length() + 15) * 3);
               result.append(databaseAlias).append(".").append("\"CLASSIFIER_NAME\"");
       result.append(",").append(databaseAlias).append(".").append("\"INTERFACE_NAME\"");
       result.append(",").append(databaseAlias).append(".").append("\"ORDINAL\"");
       return result.toString();
   }

    public Object getConnectionManager()
    {
        return this.connectionManager;
    }

    public void setConnectionManager(Object connectionManager, ConnectionManagerWrapper wrapper)
    {
        // The cast throws ClassCastException if the manager is not a SourcelessConnectionManager.
        this.connectionManager = (SourcelessConnectionManager) connectionManager;
        this.connectionManagerWrapper = wrapper;
    }

    public ClassifierInterfaceMappingData inflateClassifierInterfaceMappingData(ResultSet rs, DatabaseType dt) throws SQLException
    {
        // A full row lists the two key columns first, so key inflation reads columns 1 and 2 and
        // ORDINAL is read from column 3.
        ClassifierInterfaceMappingData data = this.inflateClassifierInterfaceMappingPkData(rs, dt);
        this.inflateNonPkClassifierInterfaceMappingData(3, data, rs, dt);
        return data;
    }

    public ClassifierInterfaceMappingData inflateClassifierInterfaceMappingPkData(ResultSet _rs, DatabaseType _dt) throws SQLException
    {
        ClassifierInterfaceMappingData _data = new ClassifierInterfaceMappingData();
        int _pos = 1;
        
          _data.setClassifierName(_rs.getString(_pos++));
          _data.setInterfaceName(_rs.getString(_pos++));
        
        return _data;
    }

    public void inflateNonPkClassifierInterfaceMappingData(int _pos, ClassifierInterfaceMappingData _data, ResultSet _rs, DatabaseType _dt) throws SQLException
    {
        
          // getInt yields 0 for SQL NULL, so the read value alone cannot tell a null ordinal from
          // zero; the inherited check is handed the result set and field name for that.
          _data.setOrdinal(_rs.getInt(_pos++));
   checkNullPrimitive(_rs, _data, "ordinal");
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
    
    public void setSchemaManager(Object schemaManager)
    {
        // A null argument fails the instanceof test, and the message built next calls getClass on
        // it, so null ends in NullPointerException rather than IllegalArgumentException.
        if (schemaManager instanceof SchemaManager) {
            this.schemaManager = (SchemaManager) schemaManager;
        } else
        {
            throw new IllegalArgumentException("Schema manager class "+schemaManager.getClass().getName()+" does not implement SchemaManager.class");
        }
    }

    public void setTablePartitionManager(Object tablePartitionManager)
    {
        // Same check as setSchemaManager, with the same null behaviour.
        if (tablePartitionManager instanceof TablePartitionManager) {
            this.tablePartitionManager = (TablePartitionManager) tablePartitionManager;
        } else
        {
            throw new IllegalArgumentException("Table partition manager class "+tablePartitionManager.getClass().getName()+" does not implement TablePartitionManager.class");
        }
    }

    public String getTableName()
    {
        // Always the unpartitioned default name; partitioning applies only through
        // getClassifierInterfaceMappingTableName.
        return getDefaultTableName();
    }

    public String getDefaultTableName()
    {
        return "\"CLASSIFIER_INTERFACE_MAPPING\"";
    }

    public void setInsertAttributes(PreparedStatement stm, MithraDataObject dataObj, TimeZone databaseTimeZone, int pos, DatabaseType dt) throws SQLException
    {
        ClassifierInterfaceMappingData data = (ClassifierInterfaceMappingData) dataObj;
        TimeZone conversionTimeZone = null;
        
        
      // Null key attributes are rejected before binding, while ORDINAL is bound as a primitive int
      // without such a check.
      if (data.isClassifierNameNull()) throwNullAttribute("classifierName"); 
        stm.setString(pos++, data.getClassifierName());
        
      if (data.isInterfaceNameNull()) throwNullAttribute("interfaceName"); 
        stm.setString(pos++, data.getInterfaceName());
        
      
        // Binding order must stay aligned with getInsertFields and the three placeholders from
        // getInsertQuestionMarks.
        stm.setInt(pos++, data.getOrdinal());
    }

    public String getInsertFields()
    {
        return "\"CLASSIFIER_NAME\",\"INTERFACE_NAME\",\"ORDINAL\"";
    }

    public String getInsertQuestionMarks()
    {
        return "?,?,?";
    }

    public String getOptimisticLockingWhereSql()
    {
        // Empty, so updates and deletes add no optimistic-locking condition beyond the key.
        return "";
    }


   public com.gs.fw.common.mithra.MithraObject createObject(MithraDataObject newData)
   {
     ClassifierInterfaceMapping newObject = new ClassifierInterfaceMapping();
     // The cast requires the data to be ClassifierInterfaceMappingData; other data types throw
     // ClassCastException.
     newObject.zSetFromClassifierInterfaceMappingData((ClassifierInterfaceMappingData) newData);
     return newObject;
    }

    public String getPkColumnList(String databaseAlias)
   {
       // As in getColumnListWithPk, t0 takes a constant; another alias such as t2 yields
       // t2."CLASSIFIER_NAME",t2."INTERFACE_NAME".
       if (databaseAlias.equals("t0"))
       {
           return "t0.\"CLASSIFIER_NAME\",t0.\"INTERFACE_NAME\"";
       }

       StringBuffer result = new StringBuffer((databaseAlias.length() + 15) * 3);
               result.append(databaseAlias);
       result.append(".");
               result.append("\"CLASSIFIER_NAME\"");
       result.append(",");
       result.append(databaseAlias);
       result.append(".");
               result.append("\"INTERFACE_NAME\"");
       return result.toString();
   }

}
