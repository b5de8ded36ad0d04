/*
 * Builds one DAO for each of the three entity tables from the per-DAO configs that DaoMaster
 * registers. Each config is cloned before its identity scope is set up, so sessions made from the
 * same master keep separate entity caches. The DAOs are then registered by entity class so the
 * base session can route calls made with an entity, and clear drops what the three caches hold.
 */
package com.galvalin.baodao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.galvalin.baodao.ui.home.instans.DeleteBean;
import com.galvalin.baodao.ui.home.instans.PlanRsp;
import com.galvalin.baodao.ui.home.instans.SumRsp;

import com.galvalin.baodao.gen.DeleteBeanDao;
import com.galvalin.baodao.gen.PlanRspDao;
import com.galvalin.baodao.gen.SumRspDao;

// Written by hand in the form of greenDAO 3's generated code.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deleteBeanDaoConfig;
    private final DaoConfig planRspDaoConfig;
    private final DaoConfig sumRspDaoConfig;

    private final DeleteBeanDao deleteBeanDao;
    private final PlanRspDao planRspDao;
    private final SumRspDao sumRspDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A DAO class missing from the map makes get return null and this line throw.
        deleteBeanDaoConfig = daoConfigMap.get(DeleteBeanDao.class).clone();
        deleteBeanDaoConfig.initIdentityScope(type);

        planRspDaoConfig = daoConfigMap.get(PlanRspDao.class).clone();
        planRspDaoConfig.initIdentityScope(type);

        sumRspDaoConfig = daoConfigMap.get(SumRspDao.class).clone();
        sumRspDaoConfig.initIdentityScope(type);

        deleteBeanDao = new DeleteBeanDao(deleteBeanDaoConfig, this);
        planRspDao = new PlanRspDao(planRspDaoConfig, this);
        sumRspDao = new SumRspDao(sumRspDaoConfig, this);

        registerDao(DeleteBean.class, deleteBeanDao);
        registerDao(PlanRsp.class, planRspDao);
        registerDao(SumRsp.class, sumRspDao);
    }
    
    /**
     * Empties the cached entities so later loads build objects from the database rows again; the
     * DAOs and configs stay in place.
     */
    public void clear() {
        deleteBeanDaoConfig.clearIdentityScope();
        planRspDaoConfig.clearIdentityScope();
        sumRspDaoConfig.clearIdentityScope();
    }

    public DeleteBeanDao getDeleteBeanDao() {
        return deleteBeanDao;
    }

    public PlanRspDao getPlanRspDao() {
        return planRspDao;
    }

    public SumRspDao getSumRspDao() {
        return sumRspDao;
    }

}
